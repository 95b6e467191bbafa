/*
 * Abstract activity that, on each start, logs the class name and reports a page change with the
 * current user ID, the subclass's getName value and MemberApp.MSGID.
 */
package com.norvavel.ule.member.base;

import android.support.v4.app.FragmentActivity;

import com.norvavel.ule.api.base.util.UleLog;
import com.norvavel.ule.log.UleMobileLog;
import com.norvavel.ule.member.MemberApp;

public abstract class Base extends FragmentActivity {
	
	final private static String TAG = "BaseUle";
	
	@Override
	protected void onStart() {
		super.onStart();
		UleLog.info(TAG, "onStart~~~" + this.getClass().getName());
		UleMobileLog.onPageChange(this, MemberApp.user.userID, getName(), MemberApp.MSGID, "");
		
	}
	
	protected abstract String getName();
}
