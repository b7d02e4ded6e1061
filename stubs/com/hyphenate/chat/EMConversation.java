/*
 * Stand-in for the Hyphenate chat SDK's conversation with one user.
 */
package com.hyphenate.chat;

public class EMConversation {
}
