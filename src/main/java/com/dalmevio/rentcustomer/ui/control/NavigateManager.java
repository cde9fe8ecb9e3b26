/*
 * Turns each navigation request into an explicit Intent aimed at one screen, fills it with the
 * extra keys that screen reads, and starts it from the caller's Context or Activity. Nothing is
 * kept between calls, so the static methods can be called in any order. A few methods use
 * startActivityForResult with fixed or caller-given request codes, and the caller's
 * onActivityResult must match those codes. Nested classes group the chat, map and image-picking
 * routes. Image picking is a round trip: buildPickIntent records the launching class under
 * "clazz", the restart methods carry the current intent's extras forward, and backFromActivity
 * reads "clazz" to return to that screen with the chosen images.
 */
package com.dalmevio.rentcustomer.ui.control;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.baidu.mapapi.model.LatLng;
import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.AppointmentScheduleEntity;
import com.dalmevio.rentcustomer.entity.ImageInfoEntity;
import com.dalmevio.rentcustomer.entity.MyRentHouseEntity;
import com.dalmevio.rentcustomer.entity.filter.type.EFilterList;
import com.dalmevio.rentcustomer.im.db.UserEntity;
import com.dalmevio.rentcustomer.im.ui.activity.EALLChatActivity;
import com.dalmevio.rentcustomer.im.ui.activity.EALLChatImagePreviewActivity;
import com.dalmevio.rentcustomer.newcode.ui.MainActivity;
import com.dalmevio.rentcustomer.newcode.ui.activity.AboutActivity;
import com.dalmevio.rentcustomer.newcode.ui.activity.HouseDetailActivity;
import com.dalmevio.rentcustomer.ui.AppointmentActivity;
import com.dalmevio.rentcustomer.ui.FilterContainerActivity;
import com.dalmevio.rentcustomer.ui.FilterSearchActivity;
import com.dalmevio.rentcustomer.ui.ImagePagerActivity;
import com.dalmevio.rentcustomer.ui.ImagePickActivity;
import com.dalmevio.rentcustomer.ui.ImagePickedActivity;
import com.dalmevio.rentcustomer.ui.ImagePreviewActivity;
import com.dalmevio.rentcustomer.ui.MainFlatActivity;
import com.dalmevio.rentcustomer.ui.MapHouseActivity;
import com.dalmevio.rentcustomer.ui.MapNearbyActivity;
import com.dalmevio.rentcustomer.ui.MapNearbyListActivity;
import com.dalmevio.rentcustomer.ui.NewStyleLoginActivity;
import com.dalmevio.rentcustomer.ui.ShowMapViewActivity;
import com.dalmevio.rentcustomer.ui.SplashActivity;
import com.dalmevio.rentcustomer.ui.activity.AgentValuationActivity;
import com.dalmevio.rentcustomer.ui.activity.CommunityDetailActivity;
import com.dalmevio.rentcustomer.ui.activity.ContactAgentActivity;
import com.dalmevio.rentcustomer.ui.activity.DelegateHouseActivity;
import com.dalmevio.rentcustomer.ui.activity.DelegateHouseListActivity;
import com.dalmevio.rentcustomer.ui.activity.EditAccountInfoActivity;
import com.dalmevio.rentcustomer.ui.activity.MyRentEntrustHouseActivity;
import com.dalmevio.rentcustomer.ui.activity.MyRentHouseActivity;
import com.dalmevio.rentcustomer.ui.activity.MyRentOrderActivity;
import com.dalmevio.rentcustomer.ui.activity.NewMainActivity;
import com.dalmevio.rentcustomer.ui.activity.NewProfileActivity;
import com.dalmevio.rentcustomer.ui.activity.NoDisturbActivity;
import com.dalmevio.rentcustomer.ui.activity.NotificationActivity;
import com.dalmevio.rentcustomer.ui.activity.OpenSesameActivity;
import com.dalmevio.rentcustomer.ui.activity.OrderHousesActivity;
import com.dalmevio.rentcustomer.ui.activity.OrderServiceActivity;
import com.dalmevio.rentcustomer.ui.activity.PaymentHistoryActivity;
import com.dalmevio.rentcustomer.ui.activity.RentHouseListActivity;
import com.dalmevio.rentcustomer.ui.activity.RentOrderDetailActivity;
import com.dalmevio.rentcustomer.ui.activity.RentRoomFavoriteListActivity;
import com.dalmevio.rentcustomer.ui.activity.ScheduleActivity;
import com.dalmevio.rentcustomer.ui.activity.SetActivity;
import com.dalmevio.rentcustomer.ui.activity.SubwaySelectActivity;
import com.dalmevio.rentcustomer.ui.activity.WishListActivity;
import com.dalmevio.rentcustomer.ui.calculator.CalculatorsActivity;
import com.dalmevio.rentcustomer.ui.calculator.TaxCalculatorActivity;
import com.dalmevio.rentcustomer.util.IsNullOrEmpty;
import com.gudong.view.twoline.Condition;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Holds only static methods with no fields. Extra key strings are written here and must match what
 * each target activity reads, so renaming a key means changing both sides.
 */
public class NavigateManager {

    public static void gotoSplashActivity(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens NewMainActivity. Pass -1 as dialogType to send no "dialogType" extra, so the receiver
     * sees the extra as absent rather than as a value.
     */
    public static void gotoMainActivity(Context context,
                                        int dialogType) {
        Intent intent = new Intent(context, NewMainActivity.class);
        // -1 is the "no dialog" sentinel. For example, dialogType 2 adds the extra, while -1
        // leaves the intent with no extras.
        if (dialogType != -1) {
            intent.putExtra("dialogType", dialogType);
        }
        // With CLEAR_TOP and SINGLE_TOP together, an instance already in the back stack is reused:
        // screens above it are closed and the new intent reaches it through onNewIntent rather
        // than creating a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Opens the login screen without expecting a result. A result_code other than -1 travels under
     * the key "type", not "resultCode".
     */
    public static void goToLoginActivity(Context context,
                                         int result_code) {
        Intent intent = new Intent(context, NewStyleLoginActivity.class);
        if (result_code != -1) {
            intent.putExtra("type", result_code);
        }
        // SINGLE_TOP stops a second login screen from stacking on top of one already showing.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Opens login for a result that comes back to the given Activity. resultCode is always sent,
     * while action is sent under "result" only when it is non-null.
     */
    public static void goToLoginActivity(Activity context, String action,
                                         int resultCode, int requestCode) {
        Intent intent = new Intent(context, NewStyleLoginActivity.class);
        if (action != null) {
            intent.putExtra("result", action);
        }
        intent.putExtra("resultCode", resultCode);
        // requestCode is the request code for onActivityResult. resultCode is a separate value,
        // sent as the "resultCode" extra.
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Sends the four location strings to the map screen as separate extras, passing null values
     * through unchanged.
     */
    public static void gotoShowMap(Context context, String district,
                                   String bizArea, String community, String city) {
        Intent intent = new Intent(context, ShowMapViewActivity.class);
        intent.putExtra("city", city);
        intent.putExtra("district", district);
        intent.putExtra("bizArea", bizArea);
        intent.putExtra("community", community);
        context.startActivity(intent);
    }


    /**
     * The calculator reads "amount", "familiesArea" and "type". This overload fills all three,
     * while the one-argument overload below sets only "amount".
     */
    public static void gotoCalculator(Context context, double price, double area, String rentType) {
        Intent intent = new Intent(context, CalculatorsActivity.class);
        intent.putExtra("amount", price);
        intent.putExtra("familiesArea", area);
        intent.putExtra("type", rentType);
        context.startActivity(intent);
    }

    public static void gotoCalculator(Context context, double price) {
        Intent intent = new Intent(context, CalculatorsActivity.class);
        intent.putExtra("amount", price);
        context.startActivity(intent);
    }

    public static void gotoTaxCalculatorActivity(Context context) {
        Intent intent = new Intent(context, TaxCalculatorActivity.class);
        context.startActivity(intent);
    }

    /**
     * Overloads are chosen by static type at compile time. A caller whose argument is typed as
     * Activity lands here and opens MainActivity, while an argument typed as Context reaches the
     * overload above, which opens NewMainActivity.
     */
    public static void gotoMainActivity(Activity context,
                                        int dialogType) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Reopens the main screen with an "actionType" extra of "restart" so the screen can tell a
     * restart from a normal entry.
     */
    public static void startMainActivity(Context context) {
        Intent intent = new Intent(context, NewMainActivity.class);
        // Only CLEAR_TOP is set, without SINGLE_TOP. Under the default launch mode, the existing
        // main screen and everything above it are closed and a fresh instance receives the intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("actionType", "restart");
        context.startActivity(intent);
    }

    /**
     * Opens search in house-rent mode. The filter screen reads the EFilterList value from
     * "filterListType" to decide what it searches for.
     */
    public static void gotoSearchActivity(Context context) {
        Intent intent = new Intent(context, FilterSearchActivity.class);
        intent.putExtra("filterListType", EFilterList.TYPE_HOUSE_RENT);
        context.startActivity(intent);
    }

    /**
     * Opens the same search screen in community-picking mode and expects the picked community back
     * as a result.
     */
    public static void gotoSearchActivityForResult(Activity context) {
        Intent intent = new Intent(context, FilterSearchActivity.class);
        intent.putExtra("filterListType", EFilterList.TYPE_PICK_COMMUNITY);
        // 0x0f is the request code the caller's onActivityResult must check to recognise this
        // result.
        context.startActivityForResult(intent, 0x0f);
    }

    /**
     * Delegates to HouseDetailActivity.startAc, so the extras used for the house id are defined
     * there.
     */
    public static void gotoRentHouseDetailActivity(Context context,
                                                   String houseId) {
        HouseDetailActivity.startAc(context, houseId);

    }

    /**
     * Filters a house list by community. The id goes under "community_id", and both EFilterList
     * values travel as enum extras.
     */
    public static void gotoSearchHouseListActivity(Activity activity,
                                                   EFilterList filterListType, EFilterList houseType, String id, String title, boolean isShowLocation) {
        Intent intent = new Intent(activity, FilterContainerActivity.class);
        intent.putExtra("community_id", id);
        intent.putExtra("actionBarTitle", title);
        intent.putExtra("filterListType", filterListType);
        intent.putExtra("houseType", houseType);
        activity.startActivity(intent);
    }

    /**
     * Same as gotoSearchHouseListActivity except that the id goes under "biz_area_id". The list
     * screen therefore treats it as a business-area id rather than a community id.
     */
    public static void gotoSearchHouseListBIZActivity(Activity activity,
                                                      EFilterList filterListType, EFilterList houseType, String id, String title, boolean isShowLocation) {
        Intent intent = new Intent(activity, FilterContainerActivity.class);
        intent.putExtra("biz_area_id", id);
        intent.putExtra("actionBarTitle", title);
        intent.putExtra("filterListType", filterListType);
        intent.putExtra("houseType", houseType);
        activity.startActivity(intent);
    }


    /**
     * Same extras as gotoSearchHouseListActivity plus a "status" filter, which adds the
     * semicolon-separated status string.
     */
    public static void gotoSearchHouseListSpecialActivity(Activity activity,
                                                          EFilterList filterListType, EFilterList houseType, String id, String title, boolean isShowLocation) {
        Intent intent = new Intent(activity, FilterContainerActivity.class);
        intent.putExtra("community_id", id);
        intent.putExtra("actionBarTitle", title);
        intent.putExtra("filterListType", filterListType);
        intent.putExtra("houseType", houseType);
        //只保留装修中和出租中的
        String status = "装修中;出租中";
        // The status values are joined by ';' in a single string, so the receiving screen must
        // split on that character.
        intent.putExtra("status", status);
        activity.startActivity(intent);
    }

    /**
     * Passes subway filter conditions. This overload sends the second condition as a Parcelable
     * list, which requires Condition to be Parcelable.
     */
    public static void gotoSearchHouseWithSubwayListActivity(Context context,
                                                             EFilterList filterListType, EFilterList houseType, String title, Condition firstCondition, ArrayList<Condition> secondCondition) {
        Intent intent = new Intent(context, FilterContainerActivity.class);
        intent.putExtra("actionBarTitle", title);
        intent.putExtra("filterListType", filterListType);
        intent.putExtra("houseType", houseType);
        intent.putExtra("firstCondition", firstCondition);
        // The key "secondCondition" holds a list here but a single Condition in the overload
        // below. The receiver must read it with the getter that matches the overload used.
        intent.putParcelableArrayListExtra("secondCondition", secondCondition);
        context.startActivity(intent);
    }

    /**
     * Variant carrying exactly one second-level condition as a single Parcelable extra.
     */
    public static void gotoSearchHouseWithSubwayListActivity(Context context,
                                                             EFilterList filterListType, EFilterList houseType, String title, Condition firstCondition, Condition secondCondition) {
        Intent intent = new Intent(context, FilterContainerActivity.class);
        intent.putExtra("actionBarTitle", title);
        intent.putExtra("filterListType", filterListType);
        intent.putExtra("houseType", houseType);
        intent.putExtra("firstCondition", firstCondition);
        intent.putExtra("secondCondition", secondCondition);
        context.startActivity(intent);
    }

    public static void gotoSchedule(Context context) {
        Intent intent = new Intent(context, ScheduleActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens agent rating for the given appointment. The three strings travel under "app_id",
     * "type" and "is_rate".
     */
    public static void gotoValuationAgentActivity(Activity context, String appId, String valuationType, String isRate) {
        Intent intent = new Intent(context, AgentValuationActivity.class);
        intent.putExtra("app_id", appId);
        intent.putExtra("type", valuationType);
        intent.putExtra("is_rate", isRate);
        // 0x14 is the request code the calling Activity's onActivityResult must match for the
        // rating result.
        context.startActivityForResult(intent, 0x14);

    }

    public static void gotoDelegateHouseActivity(Context context) {
        Intent intent = new Intent(context, DelegateHouseActivity.class);
        context.startActivity(intent);

    }

    public static void gotoDelegateHouseListActivity(Context context) {
        Intent intent = new Intent(context, DelegateHouseListActivity.class);
        context.startActivity(intent);
    }

    public static void gotoRentHouseListActivity(Context context) {
        Intent intent = new Intent(context, RentHouseListActivity.class);
        context.startActivity(intent);
    }

    /**
     * 设置
     */
    public static void goToSetActivity(Context context) {
        Intent intent = new Intent(context, SetActivity.class);
        context.startActivity(intent);
    }

    /**
     * 免打扰
     */
    public static void gotoNoDisturb(Context context) {
        Intent intent = new Intent(context, NoDisturbActivity.class);
        context.startActivity(intent);
    }

    public static void goToAboutActivity(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens the URL in data with whichever app handles it. The intent has no target class, so the
     * system resolves it by action and URI.
     */
    public static void gotoSystemBrowserActivity(Context context, String data) {
        Intent intent = new Intent();
        // This string is the value of Intent.ACTION_VIEW. If no installed app can handle the URI,
        // startActivity throws ActivityNotFoundException.
        intent.setAction("android.intent.action.VIEW");
        // Uri.parse does not validate the string, so a malformed or empty data value still yields
        // a Uri.
        Uri content_url = Uri.parse(data);
        intent.setData(content_url);
        context.startActivity(intent);
    }

    /**
     * Opens the profile and swaps in the slide-up animation. overridePendingTransition must run
     * right after startActivity to apply to this transition.
     */
    public static void gotoNewProfileActivity(Activity activity) {
        Intent intent = new Intent(activity, NewProfileActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_bottom_in, R.anim.hold_long);
    }

    /**
     * Passes the current name, gender and avatar so the edit screen can show them prefilled.
     */
    public static void gotoEditAccountInfoActivity(Activity activity, String user_name, String userGender, String user_avatar) {
        Intent intent = new Intent(activity, EditAccountInfoActivity.class);
        intent.putExtra("user_name", user_name);
        intent.putExtra("user_gender", userGender);
        intent.putExtra("user_avatar", user_avatar);
        activity.startActivity(intent);

    }

    /**
     * 返回我的界面
     * @param activity
     */
    public static void backProfileActivity(Activity activity) {
        // Returns to an existing profile screen: CLEAR_TOP closes screens above it and SINGLE_TOP
        // hands it this intent without creating a new instance.
        Intent intent = new Intent(activity, NewProfileActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    public static void gotoRentRoomFavoriteListActivity(Activity activity) {
        Intent intent = new Intent(activity, RentRoomFavoriteListActivity.class);
        activity.startActivity(intent);
    }

    public static void gotoWishListActivity(Activity activity) {
        Intent intent = new Intent(activity, WishListActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Sends the selected user ids as one string under "uids" and waits for the appointment result.
     */
    public static void gotoAppointmentActivity(Activity activity, String uids) {
        Intent intent = new Intent(activity, AppointmentActivity.class);
        intent.putExtra("uids", uids);
        // 0x0b is also the request code used by MapView.gotoNearbyListActivity. A caller that
        // starts both must tell the results apart by other means.
        activity.startActivityForResult(intent, 0x0b);
    }

    public static void gotoCommunityDetailActivity(Activity activity, String community_id) {
        Intent intent = new Intent(activity, CommunityDetailActivity.class);
        intent.putExtra("community_id", community_id);
        activity.startActivity(intent);
    }

    /**
     * 房源列表类型
     */
    public enum HouseListType implements Serializable {
        /**
         * 估算
         */
        EVALUATE,
        /**
         * 待访问
         */
        VISIT,
        /**
         * 预约
         */
        APPOINTMENT,
        /**
         * 我预约的
         */
        MY_APPOINTMENT;

    }

    /**
     * The agent object is put as an extra, so AgentInfo must be Serializable or Parcelable. The
     * same slide-up transition as the profile screen is applied.
     */
    public static void gotoContactAgentActivity(Activity formContext, AppointmentScheduleEntity.AgentInfo agent) {
        Intent intent = new Intent(formContext, ContactAgentActivity.class);
        intent.putExtra("agent", agent);
        formContext.startActivity(intent);
        formContext.overridePendingTransition(R.anim.slide_bottom_in, R.anim.hold_long);
    }

    public static void gotoFlatActivity(Context context) {
        Intent intent = new Intent(context, MainFlatActivity.class);
        context.startActivity(intent);
    }

    public static void goToMyRentOrderActivity(Activity context) {
        Intent intent = new Intent(context, MyRentOrderActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens one rented house, identified by orderNumber under the key "rentHouseOrderNumber".
     */
    public static void goToMyRentHouseActivity(Activity context, String orderNumber) {
        Intent intent = new Intent(context, MyRentHouseActivity.class);
        intent.putExtra("rentHouseOrderNumber", orderNumber);
        context.startActivity(intent);
    }

    public static void goToMyEntrustHouseActivity(Activity context) {
        Intent intent = new Intent(context, MyRentEntrustHouseActivity.class);
        context.startActivity(intent);
    }

    /**
     * Support Fragment.getContext returns null when the fragment is not attached to a host, so
     * call this only while the fragment is attached.
     */
    public static void gotoHouseBuyDetailActivity(Fragment fragment, String houseId) {
        HouseDetailActivity.startAc(fragment.getContext(), houseId);

    }

    public static void gotoNewHouseBuyDetailActivity(Context context, String houseId) {
        HouseDetailActivity.startAc(context, houseId);
    }


    public static void goToRentOrderDetailActivity(Context context,
                                                   String orderId) {
        // The order detail screen looks up its data from the "orderId" extra.
        Intent intent = new Intent(context, RentOrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);

    }

    public static void goToSubwaySelectActivity(Context context) {
        Intent intent = new Intent(context, SubwaySelectActivity.class);
        context.startActivity(intent);
    }

    /**
     * 展示多张图片 viewpager
     */
    public static void goToShowImagesViewPagerActivity(Context context, int position, ArrayList<String> data) {

        // The image pager reads the start index from "position" and the URL list from the key
        // "date". For example, position 2 with five URLs opens on the third image.
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("date", data);
        context.startActivity(intent);

    }


    public static void goToPaymentHistoryActivity(Context context, String id) {
        Intent intent = new Intent(context, PaymentHistoryActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void goToOpenSesameActivity(Context context) {
        Intent intent = new Intent(context, OpenSesameActivity.class);
        context.startActivity(intent);
    }

    public static void goToNotificationActivity(Context context) {
        Intent intent = new Intent(context, NotificationActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens the order service screen for one service type. The rented-house entity is added only
     * when it is non-null, so the screen must handle the extra being absent.
     */
    public static void goToOrderServiceActivity(Context context, int serviceType, MyRentHouseEntity entity) {
        Intent intent = new Intent(context, OrderServiceActivity.class);
        intent.putExtra("type", serviceType);
        if (entity != null) {
            intent.putExtra("entity", entity);
        }
        context.startActivity(intent);
    }

    /**
     * Opens house selection for a result. The caller chooses requestNum and must check for the
     * same value in onActivityResult.
     */
    public static void goToOrderSelectHouseActivity(Activity activity, int requestNum) {
        Intent intent = new Intent(activity, OrderHousesActivity.class);
        activity.startActivityForResult(intent, requestNum);
    }

    /**
     * Groups the routes into the chat screen. Every overload sends the user under "user_entity",
     * and the longer overloads add context strings.
     */
    public static class Chat {

        /**
         * Replaces null extra or extra_uid with "". For example, passing (user, null, "42") sends
         * extra as "" and extra_uid as "42", so the chat screen always receives both strings.
         */
        public static void gotoChat(Context context, UserEntity user, String extra, String extra_uid) {
            Intent intent = new Intent(context, EALLChatActivity.class);
            intent.putExtra("user_entity", user);
            if (extra_uid == null) {
                extra_uid = "";
            }
            if (extra == null) {
                extra = "";
            }
            intent.putExtra("extra", extra);
            intent.putExtra("extra_uid", extra_uid);
            context.startActivity(intent);
        }

        /**
         * Same null-to-empty handling as above, plus "extra_hid", which is passed through as
         * given, including null.
         */
        public static void gotoChat(Context context, UserEntity user, String extra, String extra_uid, String extra_hid) {
            Intent intent = new Intent(context, EALLChatActivity.class);
            intent.putExtra("user_entity", user);
            if (extra_uid == null) {
                extra_uid = "";
            }
            if (extra == null) {
                extra = "";
            }
            intent.putExtra("extra", extra);
            intent.putExtra("extra_uid", extra_uid);
            intent.putExtra("extra_hid", extra_hid);
            context.startActivity(intent);
        }

        /**
         * Fullest overload: adds the caller's Bundle under "bundle" next to the three string
         * extras. Only extra and extra_uid get the empty-string default.
         */
        public static void gotoChat(Context context, UserEntity user, String extra, String extra_uid, String extra_hid, Bundle bundle) {
            Intent intent = new Intent(context, EALLChatActivity.class);
            intent.putExtra("user_entity", user);
            if (extra_uid == null) {
                extra_uid = "";
            }
            if (extra == null) {
                extra = "";
            }
            intent.putExtra("extra", extra);
            intent.putExtra("extra_uid", extra_uid);
            intent.putExtra("extra_hid", extra_hid);
            intent.putExtra("bundle", bundle);
            context.startActivity(intent);
        }

        /**
         * Minimal entry: the chat screen gets only "user_entity" and must tolerate the other keys
         * being absent.
         */
        public static void gotoChat(Context context, UserEntity user) {
            Intent intent = new Intent(context, EALLChatActivity.class);
            intent.putExtra("user_entity", user);
            context.startActivity(intent);
        }

        /**
         * Adds a Bundle without the string extras, so "extra", "extra_uid" and "extra_hid" are all
         * absent on this path.
         */
        public static void gotoChat(Context context, UserEntity user, Bundle bundle) {
            Intent intent = new Intent(context, EALLChatActivity.class);
            intent.putExtra("user_entity", user);
            intent.putExtra("bundle", bundle);
            context.startActivity(intent);
        }

        /**
         * Opens the chat image preview for a result, with a request code the caller chooses and
         * must check for.
         */
        public static void gotoChatImagePreview(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, EALLChatImagePreviewActivity.class);
            activity.startActivityForResult(intent, requestCode);
        }

    }

    /**
     * Groups the map routes. Two of them return early without navigating when their location input
     * is missing.
     */
    public static class MapView {
        /**
         * Opens the filter search from a map screen in the given mode. 444 is the request code
         * that screen's onActivityResult must match.
         */
        public static void gotoMapFilterSearchActivity(Activity context, EFilterList filterListType) {
            Intent intent = new Intent(context, FilterSearchActivity.class);
            intent.putExtra("filterListType", filterListType);
            context.startActivityForResult(intent, 444);
        }

        /**
         * Opens the map house view. The int type is passed unchanged under "type".
         */
        public static void gotoMapHouseActivity(Context context, int type) {
            Intent intent = new Intent(context, MapHouseActivity.class);
            intent.putExtra("type", type);
            context.startActivity(intent);
        }

        /**
         * Requires a city. The other three strings are sent even when null.
         */
        public static void gotoMapNearbyActivity(Activity activity, String district, String bizArea, String community, String city) {
            Intent intent = new Intent(activity, MapNearbyActivity.class);
            // A null or empty city ends the call with no navigation and no error, so callers get
            // no signal that nothing opened.
            if (IsNullOrEmpty.isEmpty(city)) {
                return;
            }
            intent.putExtra("city", city);
            intent.putExtra("district", district);
            intent.putExtra("community", community);
            intent.putExtra("bizArea", bizArea);
            activity.startActivity(intent);
        }


        /**
         * Opens the nearby list centred on the given point and waits for a result. The point is
         * split into two double extras.
         */
        public static void gotoNearbyListActivity(Activity activity, LatLng mCurrentPoint) {
            Intent intent = new Intent(activity, MapNearbyListActivity.class);
            // A null point means no location is known yet, and the call returns without opening
            // anything.
            if (mCurrentPoint == null) {
                return;
            }
            intent.putExtra("latitude", mCurrentPoint.latitude);
            intent.putExtra("longitude", mCurrentPoint.longitude);
            activity.startActivityForResult(intent, 0x0b);
        }
    }
    /**
     * Groups the image-picking routes. The first launch uses buildPickIntent, and later moves
     * between pick, picked and preview screens reuse the current intent so its settings survive
     * each hop.
     */
    public static class ImagePick {

        /**
         * 启动图片选择
         * @param activity Activity
         * @param images List<ImageInfoEntity>
         * @param maxCount int
         * @param index int
         * @param extras Bundle
         */
        public static void gotoImagePickActivity(Activity activity,
                                                 ArrayList<ImageInfoEntity> images, int maxCount, int index,
                                                 Bundle extras) {
            // Starts a fresh pick. buildPickIntent records this activity's class so
            // backFromActivity can return here later.
            activity.startActivity(buildPickIntent(activity,
                    ImagePickActivity.class, images, maxCount, index, extras));
        }

        /**
         * 启动已挑选的图片显示
         * @param activity Activity
         * @param images List<ImageInfoEntity>
         * @param maxCount int
         * @param index int
         * @param extras Bundle
         */
        public static void gotoImagePickedActivity(Activity activity,
                                                   ArrayList<ImageInfoEntity> images, int maxCount, int index,
                                                   Bundle extras) {
            // Same setup as gotoImagePickActivity but opens the already-picked view, keeping the
            // same maxCount, index and extras.
            activity.startActivity(buildPickIntent(activity,
                    ImagePickedActivity.class, images, maxCount, index, extras));
        }

        /**
         * 启动图片选择
         * @param activity Activity
         * @param imagePath String
         * @param extras Bundle
         */
        public static void gotoImagePickActivity(Activity activity,
                                                 String imagePath, Bundle extras) {
            // Builds the list from a single path. A null path gives an empty list, so the picker
            // opens with nothing preselected.
            ArrayList<ImageInfoEntity> images = new ArrayList<ImageInfoEntity>();
            if (imagePath != null) {
                ImageInfoEntity image = new ImageInfoEntity();
                image.setImagePath(imagePath);
                images.add(image);
            }
            // Single-path picking allows at most one image: maxCount 1, starting at index 0.
            ImagePick.gotoImagePickActivity(activity, images, 1, 0, extras);
        }

        /**
         * 重启图片选择
         * @param activity Activity
         * @param images List<ImageInfoEntity>
         */
        public static void gotoImagePickActivity(Activity activity,
                                                 ArrayList<ImageInfoEntity> images) {
            // Moves to the pick screen with the updated images while keeping the extras the
            // current screen was started with.
            activity.startActivity(rebuildIntentWithImages(activity,
                    ImagePickActivity.class, images));
            // Finishing the current screen keeps one picking screen in the stack at a time.
            activity.finish();
        }
        /**
         * Same as the restart above but leaves the current activity open, so it stays beneath the
         * pick screen in the back stack.
         */
        public static void gotoImagePickActivityV_Mao(Activity activity,
                                                 ArrayList<ImageInfoEntity> images) {
            activity.startActivity(rebuildIntentWithImages(activity,
                    ImagePickActivity.class, images));

        }
        /**
         * 重启图片预览
         * @param activity Activity
         * @param images List<ImageInfoEntity>
         */
        public static void gotoImagePreviewActivity(Activity activity,
                                                    ArrayList<ImageInfoEntity> images) {
            // Moves to the preview screen with the current images and closes the screen that
            // called it.
            Intent intent = rebuildIntentWithImages(activity,
                    ImagePreviewActivity.class, images);
            activity.startActivity(intent);
            activity.finish();
        }

        /**
         * 重启图片挑选
         * @param activity Activity
         * @param images List<ImageInfoEntity>
         */
        public static void gotoImagePickedActivity(Activity activity,
                                                   ArrayList<ImageInfoEntity> images) {
            // Moves to the picked-images view with the current images and closes the calling
            // screen.
            activity.startActivity(rebuildIntentWithImages(activity,
                    ImagePickedActivity.class, images));
            activity.finish();
        }

        /**
         * 返回原栈顶Activity
         * @param activity Activity
         * @param images List<ImageInfoEntity>
         */
        public static void backFromActivity(Activity activity,
                                            ArrayList<ImageInfoEntity> images) {
            // Relies on "clazz", which buildPickIntent stored when picking began. A screen not
            // started through buildPickIntent has no class to return to.
            Intent intent = rebuildIntentWithImages(activity,
                    (Class<?>) activity.getIntent().getSerializableExtra("clazz"), images);
            // CLEAR_TOP with SINGLE_TOP closes the picking screens above the original caller, and
            // that existing instance receives the images through onNewIntent.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
        }

        /**
         * Reuses the intent that started the current screen rather than building a new one. Extras
         * such as "clazz", "data", "maxcount" and "existcount" are kept; only the target class
         * changes and "images" is overwritten.
         */
        private static Intent rebuildIntentWithImages(Activity activity,
                                                      Class<?> cls, ArrayList<ImageInfoEntity> images) {
            Intent intent = activity.getIntent();
            intent.setClass(activity, cls);
            intent.putExtra("images", images);
            return intent;
        }

        /**
         * Builds the first intent of a picking flow. These keys are what the later restart methods
         * carry forward.
         */
        private static Intent buildPickIntent(Activity activity, Class<?> cls,
                                              ArrayList<ImageInfoEntity> images, int maxCount, int index,
                                              Bundle extras) {
            Intent intent = new Intent(activity, cls);
            // A Class object is Serializable, so the launching activity's class can be stored here
            // and cast back in backFromActivity.
            intent.putExtra("clazz", activity.getClass());
            intent.putExtra("data", extras);
            intent.putExtra("maxcount", maxCount);
            // The index argument is stored under the key "existcount", not "index", so the
            // receiving screens must read it under that key.
            intent.putExtra("existcount", index);
            intent.putExtra("images", images);
            return intent;
        }
    }


}
