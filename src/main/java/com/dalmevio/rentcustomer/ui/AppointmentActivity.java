/*
 * Lets the user pick a day on a paged calendar and a time slot (all day, morning, afternoon or
 * evening), then submits an appointment through the control. Clicking a calendar cell writes the
 * date into static fields. The button callback refuses to proceed while that date is all zero.
 * Otherwise appointment() turns the date into a seconds timestamp at local midnight and sends it
 * with the intent's uids and the chosen slot title. launchAppointmentCallBack shows a dialog;
 * closing it clears the date, sets RESULT_OK and finishes. Page swipes recompute the static target
 * year and month.
 */
package com.dalmevio.rentcustomer.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.filter.ConditionDrawableFactory;
import com.dalmevio.rentcustomer.entity.filter.IFilterEntitySelections;
import com.dalmevio.rentcustomer.entity.filter.SelectionEntity;
import com.dalmevio.rentcustomer.entity.filter.type.EFilterType;
import com.dalmevio.rentcustomer.ui.adapter.PickConditionAdapter;
import com.dalmevio.rentcustomer.ui.control.SingleControl;
import com.dalmevio.rentcustomer.ui.dialog.AddAppointmentDialog;
import com.dalmevio.rentcustomer.util.TipTool;
import com.dalmevio.rentcustomer.views.filter.HorizontalPickerView;
import com.dalmevio.rentcustomer.widget.ChowTitleBar;
import com.dalmevio.rentcustomer.widget.ProgressBarButton;
import com.dalmevio.rentcustomer.widget.calendarcard.CalendarCard;
import com.dalmevio.rentcustomer.widget.calendarcard.CalendarCardPager;
import com.dalmevio.rentcustomer.widget.calendarcard.CardGridItem;
import com.dalmevio.rentcustomer.widget.calendarcard.LazyViewPager;
import com.dalmevio.rentcustomer.widget.calendarcard.OnCellItemClick;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AppointmentActivity extends BaseActivity<SingleControl> implements AddAppointmentDialog.OnCloseListener {
    private static String logTag = "AppointmentActivity";

    CalendarCardPager calendarCardPager;
    HorizontalPickerView pickView;
    ChowTitleBar titleBar;
    ProgressBarButton appointmentButton;

    //选中的日期
    public static int selectedYear;
    /**
     * Month is stored 1-based (1 to 12), so appointment() subtracts 1 before giving it to
     * Calendar. These statics outlive any one activity instance, and all three being 0 means no
     * date is chosen.
     */
    public static int selectedMonth;
    public static int selectedDay;
    /**
     * Year and month of the page just selected, 1-based month, recomputed on every page change.
     */
    public static int targetYear;
    public static int targetMonth;
    //当前日历页的索引
    private int currentPageIndex;

    /**
     * Raw string from the "uids" intent extra, forwarded unchanged; it is null if the extra was
     * not supplied.
     */
    private String uids;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_appointment);
        ButterKnife.inject(this);
        uids = getIntent().getStringExtra("uids");
        // Both setup calls use injected views, so they must follow ButterKnife.inject.
        setupPickView();
        setupCalendarListeners();
    }

    private void setupPickView(){
        setupAppointmentButton();
        List<IFilterEntitySelections> pickViewList = new ArrayList<>();

        // All four slots share the same query and key and differ only by title; that title is what
        // appointment() sends.
        SelectionEntity allDay = new SelectionEntity("全天", EFilterType.APPOINTMENT_TIME.getQuery(),"appointment_time");
        SelectionEntity amDay = new SelectionEntity("上午", EFilterType.APPOINTMENT_TIME.getQuery(),"appointment_time");
        SelectionEntity pmDay = new SelectionEntity("下午", EFilterType.APPOINTMENT_TIME.getQuery(),"appointment_time");
        SelectionEntity nightDay = new SelectionEntity("晚上", EFilterType.APPOINTMENT_TIME.getQuery(),"appointment_time");
        pickViewList.add(allDay);
        pickViewList.add(amDay);
        pickViewList.add(pmDay);
        pickViewList.add(nightDay);

        // Icons are paired with slots by index, so this list needs at least four entries or get(i)
        // throws.
        List<Integer> pickviewIconList = ConditionDrawableFactory.getAppTimeIcons();
        for (int i = 0;i<pickViewList.size();i++){
            pickViewList.get(i).setIcon(pickviewIconList.get(i));
        }
        //给选择条设置适配器.
        pickView.setAdapter(new PickConditionAdapter<IFilterEntitySelections>(this));
        pickView.fillData(pickViewList);
        titleBar.setParentActivity(this);
    }

    private void setupAppointmentButton() {
        appointmentButton.setmButtonOnClickCallBack(new PrograssBarBtnCallBack());
        appointmentButton.setShowString(getResources().getString(R.string.appointment),"",getResources().getString(R.string.appointment_ing),"");
        appointmentButton.setStatus(0);
    }


    class PrograssBarBtnCallBack implements ProgressBarButton.ButtonOnClickCallBack{
        @Override
        public void onClickCallBack() {
            // A zeroed date blocks the request: the button flag is set false here, and true only
            // on the path that calls appointment().
            if (selectedYear == 0 && selectedMonth == 0 && selectedDay == 0){
                TipTool.onCreateTip(AppointmentActivity.this, "请选择预约看房日期", TipTool.Status.WRONG);
                appointmentButton.setCAN_START_PROGRESS_FLAG(false);
                return;
            }
            appointmentButton.setCAN_START_PROGRESS_FLAG(true);
            appointment();
        }
    }

    /**
     * 设置日历点击事件
     */
    private void setupCalendarListeners() {
        calendarCardPager.setOnCellItemClick(new OnCellItemClick() {
            @Override
            public void onCellClick(View v, CardGridItem item) {
                setSelectedDate(item);
                // Each new date puts the button back to status 0.
                resetButtonStatus();
            }

            private void setSelectedDate(CardGridItem item) {
                // Calendar.MONTH is zero-based, so a March cell gives 2 and selectedMonth becomes
                // 3.
                selectedYear = item.getDate().get(Calendar.YEAR);
                selectedDay = item.getDate().get(Calendar.DATE);
                int  currentMonth = item.getDate().get(Calendar.MONTH);
                selectedMonth = currentMonth + 1;
            }
        });

        calendarCardPager.setOnPageChangeListener(new LazyViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                CalendarCard currentView = calendarCardPager.getCardPagerAdapter().getCurrentView();
                Calendar dateDisplay = currentView.getDateDisplay();

                // The year is taken from the displayed date before updateTargetMonth, which may
                // roll it over.
                targetYear = dateDisplay.get(Calendar.YEAR);
                updateTargetMonth(i, dateDisplay);

                Log.d(logTag, "mTargetYear=" + targetYear);
                Log.d(logTag, "mTargetMonth=" + targetMonth);

                currentView.updateView();
            }

            //更新目标年月
            private void updateTargetMonth(int i, Calendar calFirstDay) {
                // Only a higher index than the last counts as forward; an equal or lower index
                // takes the backward branch. Forward from December: MONTH 11 gives 12, then +1
                // gives 13, which becomes month 1 of the next year. Backward from January: MONTH 0
                // gives 1, then -1 gives 0, which becomes month 12 of the previous year.
                if (currentPageIndex < i) {
                    targetMonth = calFirstDay.get(Calendar.MONTH)+1;

                    //显示下一个月
                    targetMonth += 1 ;

                    if (targetMonth == 13) {
                        targetYear += 1;
                        targetMonth = 1;
                    }
                    currentPageIndex = i;
                } else {
                    targetMonth = calFirstDay.get(Calendar.MONTH)+1;

                    //显示上一个月
                    targetMonth -= 1 ;

                    if(targetMonth == 0){
                        targetYear -= 1;
                        targetMonth = 12;
                    }
                    currentPageIndex = i;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void resetButtonStatus(){
        appointmentButton.setStatus(0);
    }

    //清空当前所选的日期
    public void clearChosenDayData(){
        // Restores the "nothing chosen" state that the button callback checks for.
        selectedDay = 0;
        selectedMonth = 0;
        selectedYear= 0;
    }

    public void appointment(){
        // Starts from now in the default time zone and overwrites date and time-of-day fields.
        // Milliseconds are not reset, but the division by 1000 drops them. For example,
        // 1_700_000_000_123 ms becomes "1700000000".
        Calendar calendar = Calendar.getInstance();
        calendar.set(calendar.YEAR,selectedYear);
        calendar.set(calendar.MONTH,selectedMonth-1);
        calendar.set(calendar.DAY_OF_MONTH,selectedDay);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        //转换为秒级时间戳
        String time = calendar.getTimeInMillis()/1000+"";
        // The slot is sent as its display title, such as "上午", not as a code.
        control.launchAppointment( uids , time , pickView.getSelectCondition().getFilterTitle());
    }

    public void launchAppointmentCallBack(){
        // The dialog is marked not cancelable, and its close listener is this activity's close().
        AddAppointmentDialog appointmentDialog = new AddAppointmentDialog(this);
        appointmentDialog.setOnCloseListener(this);
        appointmentDialog.setCancelable(false);
        appointmentDialog.showSelfDialog();
    }

    @Override
    public void close() {
        // The statics must be zeroed here; otherwise the next AppointmentActivity would start with
        // the old date and skip the empty-date check.
        clearChosenDayData();
        setResult(RESULT_OK);
        finish();
    }
}
