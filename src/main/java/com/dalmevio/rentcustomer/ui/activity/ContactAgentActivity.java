/*
 * Offers two ways to reach the agent passed in the "agent" extra: an anonymous phone call or a
 * chat. Both actions run only when the agent has an IM id. The call goes through a confirmation
 * dialog and the control, whose launchAnonymousCallCallBack closes the screen, while chat
 * navigates away directly.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.AppointmentScheduleEntity;
import com.dalmevio.rentcustomer.ui.BaseActivity;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.ui.control.SingleControl;
import com.dalmevio.rentcustomer.util.IsNullOrEmpty;
import com.dalmevio.rentcustomer.util.StringUtils;
import com.dalmevio.rentcustomer.util.TipDialog;
import com.dalmevio.rentcustomer.widget.CircleImageView;

/**
 * Class:ContactAgentActivity<br>
 * Description:联系经济人<br>
 */
public class ContactAgentActivity extends BaseActivity<SingleControl> {


  CircleImageView avatarImage;
  TextView nameText;
  RelativeLayout contactLayout;
  ImageView callIcon;
  ImageView imIcon;
  RelativeLayout waysLayout;
  ImageView closeIcon;

  /** 经纪人信息 */
  AppointmentScheduleEntity.AgentInfo agentInfo;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_contact_agent);
    ButterKnife.inject(this);
    // The "agent" extra may be absent; gotoIM and gotoCall check for null.
    agentInfo = (AppointmentScheduleEntity.AgentInfo) getIntent().getSerializableExtra("agent");
  }

  public void gotoCall() {
    // The call needs the IM id because the anonymous call request, of type "customer_agent",
    // identifies the agent by that JID with the host part removed.
    if (agentInfo != null && !IsNullOrEmpty.isEmpty(agentInfo.getAgent_im())) {
      TipDialog.onOKDialog(this, "", getString(R.string.message_dialog_suc_hid_call),
          getString(R.string.hide_call), new TipDialog.SureListener() {
            @Override public void onClick(View view) {
              control.launchAnonymousCall("customer_agent",
                  StringUtils.getJIDWithoutHost(agentInfo.getAgent_im()));
            }
          });
    }
  }

  public void gotoIM() {
    if (agentInfo != null && !IsNullOrEmpty.isEmpty(agentInfo.getAgent_im())) {
      // Also gated on the IM id, though the chat opens with the agent's user entity.
      NavigateManager.Chat.gotoChat(ContactAgentActivity.this, agentInfo.getUserEntity());
    }
  }

  /**
   * Closes the screen once the control reports the call request done.
   */
  public void launchAnonymousCallCallBack() {
    finish();
  }

  public void close() {
    finish();
  }
}
