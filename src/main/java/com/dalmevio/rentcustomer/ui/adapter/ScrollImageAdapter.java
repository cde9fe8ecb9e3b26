/*
 * Supplies a ViewPager with one ImageFragment per image URL, or a single DefaultFragment page when
 * the URL list is empty. getCount, getItem and getPageTitle all apply the same empty-list rule, so
 * the page count and page contents stay consistent. Tapping an image starts ImagePagerActivity
 * with the full URL list, the photo entities, the tapped position and the title, then plays a
 * slide transition.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.PhotoEntity;
import com.dalmevio.rentcustomer.ui.ImagePagerActivity;
import com.dalmevio.rentcustomer.ui.fragment.BaseFragment;
import com.dalmevio.rentcustomer.ui.fragment.DefaultFragment;
import com.dalmevio.rentcustomer.ui.fragment.ImageFragment;
import com.viewpagerindicator.IconPagerAdapter;

import java.util.ArrayList;

public class ScrollImageAdapter extends FragmentStatePagerAdapter
        implements IconPagerAdapter {
    private ArrayList<String> imageUrls;
    private Activity activity;
    private String title;
    private ArrayList<PhotoEntity> photos;

    public ScrollImageAdapter(Activity activity, FragmentManager fm,
                              ArrayList<String> imageUrls, String title, ArrayList<PhotoEntity> photos) {
        super(fm);
        this.imageUrls =imageUrls;
        this.activity=activity;
        this.title = title;
        this.photos = photos;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
    }

    public ArrayList<String> getDate(){
             return imageUrls;
    }


    @Override
    public Fragment getItem(int i) {
       BaseFragment fragment;
         // With an empty list the only page, position 0, gets a DefaultFragment, which matches
         // getCount returning 1.
         if (imageUrls.size() == 0) {
              fragment = new DefaultFragment();
         } else {
              fragment = ImageFragment.newInstance(imageUrls.get(i), i);
               ((ImageFragment)fragment).setClickListener(new ImageFragment.OnImageClickListener() {
                    @Override
                    public void onClickListener(int position) {
                         // The receiving activity reads these values under the extra keys "date",
                         // "list", "position" and "title", so the keys must stay in step with it.
                         Intent intent=new Intent(activity, ImagePagerActivity.class);
                         intent.putExtra("date",imageUrls);
                         intent.putExtra("list",photos);
                         intent.putExtra("position",position);
                         intent.putExtra("title",title);
                         activity.startActivity(intent);
                         activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                    }
               });
         }

         return fragment;

    }

    @Override
    public int getCount() {
     // An empty list still yields one page; for example, 0 URLs give 1 page and 3 URLs give 3
     // pages.
     return (  imageUrls.size() == 0) ? 1 :imageUrls.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
      // With no URLs the title is "default"; otherwise it is the URL itself, and the modulo keeps
      // the index inside the list.
      return (  imageUrls.size() == 0) ?  "default" :imageUrls.get(position % imageUrls.size());
    }

    @Override
    public int getIconResId(int i) {
        // Returns 0 for every page, so no icon resource is supplied.
        return 0;
    }
}
