// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves: only what the app calls.
package com.scwang.smartrefresh.layout.api;

/** The view that shows a refresh in progress. */
public interface RefreshHeader {
}
