/*
 * Opens four of the app's dialogs on a bare Activity and drives their buttons, checking that each
 * closes. AddWishListDialog's save is checked by the activity it starts. The other three report
 * through listeners that all append to one list, so the final assertion checks both what each
 * listener was given and the order the listeners fired in.
 */
package com.dalmevio.rentcustomer.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.activity.WishListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    @Test
    public void dialogsShowAndTheirButtonsAct() {
        // setup() takes the Activity through create, start and resume, so the dialogs have a live
        // window to attach to.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // final so the anonymous listeners can append to it; nothing else writes to it.
        final List<String> heard = new ArrayList<String>();

        AddWishListDialog wish = new AddWishListDialog(host);
        wish.showSelfDialog();
        assertTrue(wish.isShowing());
        wish.findViewById(R.id.btn_save).performClick();
        assertFalse(wish.isShowing());
        // Robolectric records started intents instead of launching them, so the wish-list screen
        // is checked by the class name in the recorded intent.
        assertEquals(WishListActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        new PurchaseHintDialog(host, new PurchaseHintDialog.OnClickConfirmListener() {
            @Override
            public void onClickDialogOperation() {
                heard.add("confirmed");
            }
        }).showDialog(host);
        // showDialog is called on a new object that is not kept, so the shown dialog is fetched as
        // the latest one Robolectric saw.
        Dialog purchase = ShadowDialog.getLatestDialog();
        purchase.findViewById(R.id.btn_right).performClick();
        assertFalse(purchase.isShowing());

        new SubmitNoteDialog().showNoteDialog(host, new SubmitNoteDialog.onSubmitInfoListener() {
            @Override
            public void onSubmitNoteInfo(String content) {
                heard.add(content);
            }
        });
        Dialog note = ShadowDialog.getLatestDialog();
        ((EditText) note.findViewById(R.id.et_content)).setText("  weekend only ");
        note.findViewById(R.id.btn_submit).performClick();
        assertFalse(note.isShowing());

        SelfIntroduceDialog introduce = new SelfIntroduceDialog(host);
        // Set before showSelfDialog; the check below expects the field to be filled with it when
        // the dialog opens.
        introduce.setDefaultValue("quiet tenant");
        introduce.setOnUpdateIntroduceListener(new SelfIntroduceDialog.OnUpdateIntroduceListener() {
            @Override
            public void onUpdateIntroduceListener(String content) {
                heard.add(content);
            }
        });
        introduce.showSelfDialog();
        EditText describe = (EditText) introduce.findViewById(R.id.et_describe);
        assertEquals("quiet tenant", describe.getText().toString());
        describe.append(", no pets");
        introduce.findViewById(R.id.btn_save).performClick();
        // The showing check does not depend on save closing the dialog, because the cancel icon is
        // clicked after save.
        introduce.findViewById(R.id.iv_cancel).performClick();
        assertFalse(introduce.isShowing());

        // The expected order is the order of the clicks: purchase confirm, note submit, then
        // introduction save.
        assertEquals(Arrays.asList("confirmed", "weekend only", "quiet tenant, no pets"), heard);
    }
}
