/*
 * Specialises the base helper for fragment hosts: the caller supplies the handler, onAttachView
 * does nothing, and onDestoryView forwards to the control's onDestroyView when a control exists.
 */
package com.dalmevio.rentcustomer.proxyhelper;

import com.dalmevio.rentcustomer.proxy.handler.BaseHandler;
import com.dalmevio.rentcustomer.ui.control.BaseControl;
import com.dalmevio.rentcustomer.ui.fragment.BaseAsynFragment;

public class FragmentHelper<T extends BaseControl, R extends BaseAsynFragment>
		extends BaseAsyncHelper<T, R> {


	public FragmentHelper(R fragment, BaseHandler handler) {
		super(fragment, handler);
	}

	public void onAttachView() {

	}

	public void onDestoryView() {
		if (control != null) {
			control.onDestroyView();
		}
	}

}
