// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves: only what the app calls.
package com.scwang.smartrefresh.layout.api;

/** The refresh container handed to OnRefreshListener. */
public interface RefreshLayout {
    RefreshLayout finishRefresh(boolean success);
}
