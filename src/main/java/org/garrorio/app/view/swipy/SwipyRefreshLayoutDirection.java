package org.garrorio.app.view.swipy;

/**
 * Where a SwipyRefreshLayout may be pulled: from the top, from the bottom, or both.
 */
public enum SwipyRefreshLayoutDirection {
    TOP, BOTTOM, BOTH
}
