package org.garrorio.app.view.swipy;

public interface SwipyRefreshListener {

    /**
     * The layout was pulled from the top (reload) or from the bottom (load more).
     */
    void onRefresh(SwipyRefreshLayoutDirection direction);
}
