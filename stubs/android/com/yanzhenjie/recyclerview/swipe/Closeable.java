// Stand-in for recyclerview-swipe (1.0 API) Closeable: a row whose menu can be closed.
package com.yanzhenjie.recyclerview.swipe;

public interface Closeable {
    void smoothCloseMenu();
}
