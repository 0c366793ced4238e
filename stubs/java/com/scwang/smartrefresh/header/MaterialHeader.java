// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves: only what the app calls.
package com.scwang.smartrefresh.header;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

/** The material spinner that the layout pulls down; its colours are the layout's. */
public class MaterialHeader implements RefreshHeader {
    private final SmartRefreshLayout layout;

    public MaterialHeader(SmartRefreshLayout layout) {
        this.layout = layout;
    }

    public MaterialHeader setColorSchemeResources(int... colorIds) {
        layout.setColorSchemeResources(colorIds);
        return this;
    }
}
