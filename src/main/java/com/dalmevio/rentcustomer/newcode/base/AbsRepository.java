/*
 * Base repository: each instance gets the shared SPManager, an ACache under "/acache" in the
 * application context, and its own Gson for subclasses to use.
 */
package com.dalmevio.rentcustomer.newcode.base;

import com.dalmevio.rentcustomer.EallApplication;
import com.dalmevio.rentcustomer.newcode.component.ACache;
import com.dalmevio.rentcustomer.newcode.component.SPManager;
import com.google.gson.Gson;

public abstract class AbsRepository implements BaseRepository {

	protected SPManager mSPManager;
	protected ACache mACache;
	protected Gson gson;

	public AbsRepository() {
		mSPManager = SPManager.getInstance();
		mACache = ACache.get(EallApplication.getInstance(), "/acache");
		gson = new Gson();
	}

}
