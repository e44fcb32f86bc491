/*
 * Full-screen pager over a list of image URLs, opened at a given index. The inner adapter builds
 * each page on demand. Page 0 becomes a playing VideoView when a video URL was passed, and every
 * other page is an ImageView that Glide loads from the list. Pages leaving the pager are removed,
 * and a video page stops playback first.
 */
package com.ixdabex.guazidirectbuy.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.ixdabex.guazidirectbuy.R;

import java.util.ArrayList;

/**
 * The banner's pictures full size, paged from "cur_position". When "video" is set, "img_list"
 * starts with the video, and page 0 plays it.
 */
public class SeeBigImageActivity extends AppCompatActivity {

    private ArrayList<String> mImgList;
    private boolean mHasVideo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_big_image);
        mImgList = getIntent().getStringArrayListExtra("img_list");
        // A missing list gives an empty pager instead of a null list in getCount.
        if (mImgList == null) {
            mImgList = new ArrayList<>();
        }
        // Computed once. The video URL itself is read from the intent again when page 0 is built.
        mHasVideo = !TextUtils.isEmpty(getIntent().getStringExtra("video"));

        ViewPager vpImage = findViewById(R.id.vp_image);
        vpImage.setAdapter(new ImagePagerAdapter());
        // ViewPager clamps an index past the end to the last page.
        vpImage.setCurrentItem(getIntent().getIntExtra("cur_position", 0));
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // With a video, its entry holds index 0 of mImgList, so this count already includes
            // the video page.
            return mImgList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page;
            if (mHasVideo && position == 0) {
                VideoView videoView = new VideoView(SeeBigImageActivity.this);
                videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("video")));
                // Playback starts when the page is created, which can happen while it is still an
                // off-screen neighbour.
                videoView.start();
                page = videoView;
            } else {
                ImageView imageView = new ImageView(SeeBigImageActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(SeeBigImageActivity.this).load(mImgList.get(position)).into(imageView);
                page = imageView;
            }
            container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Playback is stopped before the view leaves the container.
            if (object instanceof VideoView) {
                ((VideoView) object).stopPlayback();
            }
            container.removeView((View) object);
        }
    }
}
