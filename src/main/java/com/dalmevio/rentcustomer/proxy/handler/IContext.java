/*
 * Implementers return the Context used for work tied to a screen.
 */
package com.dalmevio.rentcustomer.proxy.handler;

import android.content.Context;

/**
 * 能给出界面所在 Context 的对象
 */
public interface IContext {
    Context getContext();
}
