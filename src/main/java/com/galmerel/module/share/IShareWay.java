/*
 * Contract for a share handler that takes share info and is passed Android activity results.
 */
package com.galmerel.module.share;

import android.content.Intent;

import com.galmerel.module.share.info.IShareInfo;

public interface IShareWay {
	void onShare(IShareInfo shareTarget);

	void onActivityResult(int requestCode, int resultCode, Intent data);
}
