package com.callaza.pa;

public final class R {
}
