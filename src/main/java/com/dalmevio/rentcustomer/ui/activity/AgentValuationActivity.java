/*
 * Lets a customer rate an agent on attitude, experience and trust with three star bars plus a
 * free-text comment, for a viewing ("SEE") or a rent survey as chosen by the "type" extra. When
 * "is_rate" is "1" the control loads the earlier rating and getRateCustomerRentSurveyCallBack
 * fills it in, so the screen edits rather than creates. Every rating and text change sets a
 * per-field changed flag and calls updateSubmitStatus to switch the ProgressBarButton between
 * status 0 and -1. A button click runs submitRating, which validates and hands the values to the
 * control. Its success callbacks finish with RESULT_OK, and back asks before dropping changes.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.RentSurveyEntity;
import com.dalmevio.rentcustomer.ui.BaseActivity;
import com.dalmevio.rentcustomer.ui.control.SingleControl;
import com.dalmevio.rentcustomer.util.IsNullOrEmpty;
import com.dalmevio.rentcustomer.util.TipDialog;
import com.dalmevio.rentcustomer.util.TipTool;
import com.dalmevio.rentcustomer.widget.ProgressBarButton;

/**
 * Class:AgentValuationActivity<br>
 * Description:对经纪人的评价
 */
public class AgentValuationActivity extends BaseActivity<SingleControl> {
  /**
   * Compared with the "type" extra to pick the title, the load request and the submit request.
   */
  public static String TYPE_SEE = "SEE";
  public static String TYPE_RENT_SURVEY = "RENTSURVEY";
  EditText commentEdit;
  TextView countText;
  RatingBar attitudeBar;
  RatingBar experienceBar;
  RatingBar trustBar;
  TextView attitudeText;
  TextView experienceText;
  TextView trustText;
  ImageView backIcon;
  ProgressBarButton submitButton;
  TextView titleText;
  /**
   * Id from the "app_id" extra, passed unchanged to every load and rate request.
   */
  private String appId;
  /** 评价类型：{@link #TYPE_SEE} 或 {@link #TYPE_RENT_SURVEY} */
  private String entityType;
  /** 为"1"时表示已评价过，加载原有评价 */
  private String isRate;
  /** 经租调查实体*/
  private RentSurveyEntity rentSurvey;
  /** 用户是否修改了评分或评论 */
  private boolean attitudeChanged=false;
  /**
   * back treats any true flag as unsaved work, and updateSubmitStatus combines the flags to decide
   * the button status.
   */
  private boolean experienceChanged=false;
  private boolean trustChanged=false;
  private boolean noteChanged=false;

  /**
   * ButterKnife.inject must run before anything touches the view fields. The "is_rate" and "type"
   * extras must be present, since equals is called on both.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_agent_valuation);
    ButterKnife.inject(this);
    appId = getIntent().getStringExtra("app_id");
    entityType = getIntent().getStringExtra("type");
    isRate = getIntent().getStringExtra("is_rate");
    initTitle();
    initListeners();
    initSubmitButton();
    String submitString;
    if (isRate.equals("1")) {
      if (entityType.equals(TYPE_RENT_SURVEY)) {
        // The loaded rating arrives later through a callback, so the bars start empty until then.
        control.getRateCustomerRentSurvey(appId);
      } else if (entityType.equals(TYPE_SEE)) {
        control.getRentAppointmentRate(appId);
      }
      submitString=getResources().getString(R.string.modify_evaluation);
    } else{
      submitString = getResources().getString(R.string.submit);
    }
    // Replaces the four strings and the status set by initSubmitButton: the same text is used for
    // every state and the button starts at -1, while the click callback registered there stays in
    // place.
    submitButton.setShowString(submitString,submitString,submitString,submitString);
    submitButton.setStatus(-1);
  }

  /** 初始化标题 */
  private void initTitle() {
    // Any type other than SEE, including unknown ones, gets the rent survey title.
    if(entityType.equals(TYPE_SEE)){
      titleText.setText(getResources().getString(R.string.envaltion_agent));
    }else if(entityType.equals(TYPE_RENT_SURVEY)){
      titleText.setText(getResources().getString(R.string.evaluate_rentsurvey));
    }else {
      titleText.setText(getResources().getString(R.string.evaluate_rentsurvey));
    }
  }
  /**
   * Reads the entity the control stored under key 1 of modelMap. rentSurvey is assigned before the
   * bars and text are set, so the listeners those setters trigger compare against the loaded
   * values and leave the changed flags false.
   */
  public void getRateCustomerRentSurveyCallBack() {
    rentSurvey =(RentSurveyEntity) modelMap.get(1);
    attitudeBar.setRating((float)rentSurvey.getAttitude());
    experienceBar.setRating((float)rentSurvey.getExperience());
    trustBar.setRating((float)rentSurvey.getHonest());
    commentEdit.setText(rentSurvey.getNote());

  }
  /**
   * 初始化提交评论按钮
   */
  private void initSubmitButton(){
    // The running and submitting strings are shown during a submit; both finish strings are empty.
    String runningString=getResources().getString(R.string.prograss_bar_submit_str);
    String runningFinishString="";
    String submiting_string=getResources().getString(R.string.prograss_bar_submiting_string);
    String submit_finsh_string="";
    submitButton.setShowString(runningString,runningFinishString,submiting_string,submit_finsh_string);
    submitButton.setStatus(0);
    submitButton.setmButtonOnClickCallBack(new myPrograssbarBtnCallBack());
  }
  /** 初始化View各种事件 */
  private void initListeners() {
    // 评论编辑框
    commentEdit.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override public void afterTextChanged(Editable s) {
        // Remaining characters out of 500; for a 120-character comment this shows 380.
        int count = 500 - s.toString().length();
        countText.setText(String.valueOf(count));
      }
    });
    attitudeBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
      @Override public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // With a loaded survey, a rating counts as changed only when its whole-star part differs
        // from the stored value and it is not zero. For example, with a stored 4, a new 3.5
        // truncates to 3 and sets the flag, while 4.5 truncates to 4 and clears it. Without a
        // survey any nonzero rating counts, and a zero rating always clears the flag.
        if (!IsNullOrEmpty.isEmpty(rentSurvey)&& rentSurvey.getAttitude()!=(int)rating&&rating!=0){
          attitudeChanged=true;
        }else if (IsNullOrEmpty.isEmpty(rentSurvey)&&rating!=0){
          attitudeChanged=true;
        }else{
          attitudeChanged=false;
        }
        // The flag is updated before updateSubmitStatus reads it; the label then shows the text
        // for the truncated star count.
        updateSubmitStatus();
        attitudeText.setText(getStarText(rating));
      }
    });

    experienceBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
      @Override public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Same rule as for attitude, against the stored experience value.
        if (!IsNullOrEmpty.isEmpty(rentSurvey)&&rentSurvey.getExperience()!=(int)rating&&rating!=0){
          experienceChanged=true;
        }else if (IsNullOrEmpty.isEmpty(rentSurvey)&&rating!=0){
          experienceChanged=true;
        }else{
          experienceChanged=false;
        }
        updateSubmitStatus();
        experienceText.setText(getStarText(rating));
      }
    });

    trustBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
      @Override public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Same rule, against the stored honest value.
        if (!IsNullOrEmpty.isEmpty(rentSurvey)&&rentSurvey.getHonest()!=(int)rating&&rating!=0){
          trustChanged=true;
        }else if (IsNullOrEmpty.isEmpty(rentSurvey)&&rating!=0){
          trustChanged=true;
        }else{
          trustChanged=false;
        }
        updateSubmitStatus();
        trustText.setText(getStarText(rating));
      }
    });


    // A second watcher on the same field; the first only updates the counter. With a loaded survey
    // the stored note must be non-null, since equals is called on it, and an emptied comment
    // clears noteChanged.
    commentEdit.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!IsNullOrEmpty.isEmpty(rentSurvey)&&!rentSurvey.getNote().equals(s.toString())&&!TextUtils.isEmpty(s)){
        noteChanged=true;
        }else if (IsNullOrEmpty.isEmpty(rentSurvey)&&!TextUtils.isEmpty(s.toString())){
          noteChanged=true;
        }else{
          noteChanged=false;
        }
        updateSubmitStatus();
      }

      @Override
      public void afterTextChanged(Editable s) {


      }
    });
  }
  /**
   * 更新提交按钮状态
   *
   */
  private void updateSubmitStatus(){
   // For a new rating all four flags must be set, which means all three bars are nonzero and the
   // comment is non-empty. When editing, at least one field must differ from the loaded rating and
   // none may be zero or empty. For example, changing only the trust bar gives status 0 as long as
   // the other bars and the comment keep their loaded values.
   if(rentSurvey==null) {
     if (attitudeChanged && trustChanged && experienceChanged && noteChanged){
       submitButton.setStatus(0);
      }else{
       submitButton.setStatus(-1);
     }
    }else{
     if (!attitudeChanged && !trustChanged && !experienceChanged&&!noteChanged) {
       submitButton.setStatus(-1);
     }else if((attitudeBar.getRating()==0)||(experienceBar.getRating()==0)||(trustBar.getRating()==0)||TextUtils.isEmpty(commentEdit.getText().toString())){
       submitButton.setStatus(-1);
     }
     else{
       submitButton.setStatus(0);
     }
   }
  }
  /** 提交评分 */
  private void submitRating() {
    // Checks the bars in order and stops at the first below one, showing its tip and clearing the
    // button's CAN_START_PROGRESS_FLAG. The flag is set true only after all three pass. The
    // comment is not checked here, and ratings go to the control as floats, so half stars are sent
    // as they are.
    float attitude = attitudeBar.getRating();
    float experience = experienceBar.getRating();
    float trust = trustBar.getRating();
    String comment = commentEdit.getText().toString();
    if (attitude < 1) {
      TipTool.onCreateTip(this, "请对服务态度进行评价", TipTool.Status.WRONG);
      submitButton.setCAN_START_PROGRESS_FLAG(false);
      return;
    }
    if (experience < 1) {
      TipTool.onCreateTip(this, "请对专业知识和经验进行评价", TipTool.Status.WRONG);
      submitButton.setCAN_START_PROGRESS_FLAG(false);
      return;
    }
    if (trust < 1) {
      TipTool.onCreateTip(this, "请对守时、守信进行评价", TipTool.Status.WRONG);
      submitButton.setCAN_START_PROGRESS_FLAG(false);
      return;
    }
    submitButton.setCAN_START_PROGRESS_FLAG(true);
    // For any type other than SEE or RENT_SURVEY no request is sent.
    if (entityType.equals(TYPE_SEE)) {
      control.rateRentAppointment(appId, attitude, experience, trust, comment);
    } else if (entityType.equals(TYPE_RENT_SURVEY)) {
      control.rateCustomerRentSurvey(appId, attitude, experience, trust, comment);
    }
  }
  public void lockSoftKeyBoard(){
    // Makes the comment read-only: an insertion (non-empty source) is replaced by "", and a
    // deletion (empty source) is replaced by the very text it would remove, so nothing changes.
    // setFilters replaces any filters already on the field.
    InputFilter[] filters = { new InputFilter() {
      @Override
      public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        if (source.length() < 1) return dest.subSequence(dstart, dend);
        return "";
      }
    }
    };
    commentEdit.setFilters(filters);
  }
  public void unlockSoftKeyBoard(){
    // Returning null accepts every edit as typed, and setting this single filter drops the locking
    // one.
    InputFilter[] filters = { new InputFilter() {
      @Override
      public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return null;
      }
    }
    };
    commentEdit.setFilters(filters);
  }
  /**
   * rate失败回调
   *
   */
  public void rateFailedCallBack() {
      // After a failed rate request the button goes back to status 0, the same status
      // updateSubmitStatus uses when submitting is allowed.
      submitButton.setStatus(0);
  }

  /** 评价见房成功回调 */
  public void rateRentAppointmentCallBack() {
    // Success callback for the viewing request; rateCustomerRentSurveyCallBack does the same for
    // surveys.
    finishWithSuccess();
  }

  /**
   * 经租调查评价回调
   *
   */
  public void rateCustomerRentSurveyCallBack() {
    finishWithSuccess();
  }

  /** 成功以后结束此Activity */
  private void finishWithSuccess() {
    // Shows the success tip, then returns RESULT_OK to the caller before closing.
    TipTool.onCreateTip(this, getString(R.string.msg_agent_comment_suc), TipTool.Status.RIGHT);
    setResult(RESULT_OK);
    finish();
  }
  /**
   * 点击返回按钮的单击事件
   *
   */
  public void backClick() {
    back();
  }

  /**
   * 按返回键或者点击了返回按钮
   *
   */
  public void back() {
    // Any set flag counts as unsaved edits and shows a warning dialog instead of closing; with
    // none set the screen closes at once.
    if (attitudeChanged||experienceChanged||noteChanged||trustChanged){
      TipDialog.onWarningDialog(AgentValuationActivity.this,getString(R.string.title_dialog_give_up_comment,getString(R.string.give_up), new GiveUpListner()));
    }else{
      finish();
    }
  }

  /**
   * 根据星级分数返回评论的文字
   *
   *
   * @return 评论文字;
   */
  private String getStarText(float rating) {
    String text = "";
    // The rating is truncated, so 3.5 gives the three-star text. Zero or any value outside 1 to 5
    // gives an empty string.
    switch ((int) rating) {
      case 1:
        text = getString(R.string.comment_one_star);
        break;
      case 2:
        text = getString(R.string.comment_two_stars);
        break;
      case 3:
        text = getString(R.string.comment_three_stars);
        break;
      case 4:
        text = getString(R.string.comment_four_stars);
        break;
      case 5:
        text = getString(R.string.comment_five_stars);
        break;
    }
    return text;
  }

  /** Class:myPrograssbarBtnCallBack<br>
   * Description:PrograssBarBtn应该实现的回调接口<br>
   */
  class myPrograssbarBtnCallBack implements ProgressBarButton.ButtonOnClickCallBack{
    /**
     * Called by ProgressBarButton on click; all validation lives in submitRating.
     */
    @Override
    public void onClickCallBack() {
      submitRating();
    }
  }

  /** Class:GiveUpListner<br>
   * Description:放弃评论按钮监听<br>
   */
  private class GiveUpListner implements TipDialog.SureListener {
    /**
     * Confirming the give-up dialog closes the screen without saving.
     */
    @Override public void onClick(View v) {
      finish();
    }
  }
  /**
   * The back key goes through back, and the method returns false without calling super for that
   * key.
   */
  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    //监听返回键
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      back();
      return false;
    }
    return super.onKeyDown( keyCode, event );
  }
}
