/*
 * Lists ZhimaOpenDoorEntity rows with pull-to-refresh and lets the user open the door of one of
 * them. The first page is requested in onCreate and again on every pull, and later pages on
 * load-more, all through the inherited PageControl. Tapping a row only opens a confirmation
 * dialog. That dialog's confirm button sends the open-door request, and getzhimaOpenDoorCallBack
 * then reports a failed opening.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.OpendoorResultEntity;
import com.dalmevio.rentcustomer.entity.ZhimaOpenDoorEntity;
import com.dalmevio.rentcustomer.ui.BasePullToRefreshListActivity;
import com.dalmevio.rentcustomer.ui.adapter.OpenSesameActivityAdapter;
import com.dalmevio.rentcustomer.ui.control.PageControl;
import com.dalmevio.rentcustomer.util.TipDialog;
import com.dalmevio.rentcustomer.widget.ChowTitleBar;

public class OpenSesameActivity extends BasePullToRefreshListActivity<PageControl,ZhimaOpenDoorEntity,OpenSesameActivityAdapter> implements ChowTitleBar.OnClickTitleBar{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the adapter already exists while the base onCreate
        // runs.
        adapter = new OpenSesameActivityAdapter(this);
        super.onCreate(savedInstanceState);
        setTitleBarParent();
        getData();
    }

    /**
     * 设置导航标题
     */
    private void setTitleBarParent() {
        titleBar.setTitle(getString(R.string.select_house));
        titleBar.setListener(this);
    }

    @Override
    protected int getNoDateText() {
        return R.string.appointment_empty_data;
    }

    @Override
    protected void onLoadMore() {
        control.getZhimaOpenDoorListMore();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final ZhimaOpenDoorEntity entity = adapter.getData().get(position);
        if (entity!=null){
            // The confirm listener captures this entity, so the house id sent belongs to the
            // tapped row; for example, house_id 42 is sent as "42".
            TipDialog.onWarningDialog(this,"",getString(R.string.open_sasame,entity.getProperty_address()),"开门",R.color.font_red, new TipDialog.SureListener() {
                @Override
                public void onClick(View view) {
                    control.getzhimaOpenDoor(entity.getHouse_id()+"");
                }
            });
        }
    }

    /**
     * Pulling to refresh reloads the list; getDataComplete then stops the spinner.
     */
    @Override
    public void onRefreshStarted(View view) {
        getData();
    }

    public void getData() {
        control.getZhimaOpenDoorList();
    }

    @Override
    public void onClickLeft() {

    }

    @Override
    public void onClickRight() {

    }

    @Override
    public void onClickSecondRight() {

    }
    /**
     * 开门
     */
    public void getzhimaOpenDoorCallBack(){
        OpendoorResultEntity openResultEntity = (OpendoorResultEntity)modelMap.get(1);
        // Only the exact result "opendoorfail" shows the dialog; any other value, including a null
        // string, shows nothing.
        if ("opendoorfail".equals(openResultEntity.getOpendoor_result())){
            TipDialog.onOkDialogWithPhone(OpenSesameActivity.this, getString(R.string.no_lock_message), getString(R.string.no_lock_title));
        }
    }
}
