/*
 * Shows a full-screen, swipeable viewer for images passed in the launching Intent, opening at a
 * given position. onCreate reads the "index" and "data" extras before setContentView, because
 * setContentView triggers onContentChanged, and that method builds the pager from them. The nested
 * adapter inflates one PhotoView per page and loads it through Picasso from a URL or path string,
 * from an ImageInfo's big-image URL, or from a File. Long-pressing a page offers to save its
 * bitmap to the gallery, and tapping a page closes the activity. onDestroy clears the list,
 * recycles bitmaps and drops references.
 */
package com.nt.qsdp.business.app.view.preview;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.nt.qsdp.business.app.BaseActivity;
import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.util.AppUtils;
import com.nt.qsdp.business.app.util.BitmapHelper;
import com.nt.qsdp.business.app.util.PicassoUtil;
import com.nt.qsdp.business.app.util.SquareUtils;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.view.ninegrid.ImageInfo;

import java.io.File;
import java.util.ArrayList;

public class PreviewImgActivity extends BaseActivity {
    private ArrayList<Object> list;
    private ImageButton back;
    private ViewPager bi_viewpager;
    private TextView pageText;
    private int index;
    SamplePagerAdapter samplePagerAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        index = getIntent().getIntExtra("index", 0);
        // The elements are expected to be ImageInfo, String or File, and an element of any other
        // type gives a blank page. The cast is unchecked.
        list = (ArrayList<Object>) getIntent().getSerializableExtra("data");
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_browseimage);

    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        back = (ImageButton) findViewById(R.id.back);
        bi_viewpager = (ViewPager) findViewById(R.id.bi_viewpager);
        samplePagerAdapter = new SamplePagerAdapter(onClickListener, list);
        bi_viewpager.setAdapter(samplePagerAdapter);
        bi_viewpager.setCurrentItem(index);
        // A limit equal to the list size covers every page from any position, so swiping keeps all
        // pages created and does not destroy them.
        bi_viewpager.setOffscreenPageLimit(list.size());
        pageText = (TextView) findViewById(R.id.indicator);
        // The int addition runs before the string concatenation, so index 0 with 5 images shows "1
        // / 5".
        pageText.setText(index + 1 + " / " + list.size());
        bi_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                pageText.setText(i + 1 + " / " + list.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // A tap on the pager itself is forwarded to the back button, which finishes the activity.
        bi_viewpager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back.callOnClick();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressedSupport();
            }
        });
    }

    /**
     * Back finishes the activity directly instead of using the default back handling.
     */
    @Override
    public void onBackPressedSupport() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        list.clear();
        // The adapter stores the same list reference it was given in its constructor, so this
        // clears that list again.
        samplePagerAdapter.list.clear();
        BitmapHelper.getResourceCache(this).recycleAll();

        PicassoUtil.myPicasso = null;
        bi_viewpager.setOnClickListener(null);
        bi_viewpager.setOnLongClickListener(null);
        samplePagerAdapter.saveBuilder = null;
        // The adapter holds a bitmap only after a long-press has picked one.
        if (samplePagerAdapter.bitmap != null) {
            samplePagerAdapter.bitmap.recycle();
            samplePagerAdapter.bitmap = null;
        }
        samplePagerAdapter.drawable = null;
        samplePagerAdapter.list = null;
        samplePagerAdapter.onClickListener = null;
        samplePagerAdapter.onLongClickListener = null;
        samplePagerAdapter = null;

        bi_viewpager.destroyDrawingCache();
        bi_viewpager = null;
        list = null;
        SquareUtils.getInstance().clean();
        System.gc();
    }




    /**
     * This is a static nested class, so it has no implicit reference to the activity; the list and
     * the click listener come in through the constructor. Its bitmap and drawable fields keep the
     * last long-pressed image, and the save dialog's positive button reads them.
     */
    static class SamplePagerAdapter extends PagerAdapter {
        ArrayList<Object> list;
        View.OnClickListener onClickListener;
        AlertDialog.Builder saveBuilder;
        Bitmap bitmap;
        Drawable drawable;

        public SamplePagerAdapter(View.OnClickListener onClickListener, ArrayList<Object> list) {
            this.list = list;
            this.onClickListener = onClickListener;
            // The dialog builder is made once per adapter and shown again on each long-press. The
            // positive button saves whatever bitmap holds when it is pressed.
            saveBuilder = new AlertDialog.Builder(BaseApplication.baseApplication.getLastActivity());
            saveBuilder.setMessage("保存图片");

            saveBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    AppUtils.saveImageToGallery(bitmap);
                    ToastUtil.showToast("保存成功");

                }
            });
            saveBuilder.setOnDismissListener(onDismissListener);

        }

        @Override
        public int getCount() {
            // A null list still reports one page, and instantiateItem leaves that page as an empty
            // PhotoView.
            return list == null ? 1 : list.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // The root of the layout must be a PhotoView, or this cast fails.
            PhotoView view = (PhotoView) View.inflate(BaseApplication.baseApplication.getApplicationContext(), R.layout.loading_layout, null);
            if (list != null) {
                if (list.get(position) instanceof ImageInfo) {
                    loadUrl(AppUtils.getImg(((ImageInfo) list.get(position)).getBigImageUrl()), view);
                } else if (list.get(position) instanceof String) {
                    loadUrl(AppUtils.getImg(((String) list.get(position))), view);
                } else if (list.get(position) instanceof File) {
                    loadFile(((File) list.get(position)), view);
                }
            }
            // The returned view is also the key object that isViewFromObject compares against.
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Every page shares the same long-click listener and the activity's tap-to-close
            // listener.
            view.setOnLongClickListener(onLongClickListener);
            view.setOnClickListener(onClickListener);
            return view;
        }

        private void loadUrl(String url, final PhotoView view) {
            // anything that is not an http(s) address is treated as a local path
            if (!url.startsWith("h")) {
                url = "file://" + url;
            }
            SquareUtils.getInstance().getPicasso(new SquareUtils.ProgressListener() {
                @Override
                public void update(long bytesRead, long contentLength) {
                }
            }).
                    load(AppUtils.getImg(url)).placeholder(R.mipmap.ic_placeholder).
                    error(R.mipmap.ic_placeholder_error).config(Bitmap.Config.ARGB_8888).
                    into(view);

        }

        private void loadFile(File file, final PhotoView view) {

            SquareUtils.getInstance().getPicasso(new SquareUtils.ProgressListener() {
                @Override
                public void update(long bytesRead, long contentLength) {
                }
            }).
                    load(file).placeholder(R.mipmap.ic_placeholder).
                    error(R.mipmap.ic_placeholder_error).config(Bitmap.Config.ARGB_8888).
                    into(view);

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            // The image is detached before its bitmap is recycled, so the PhotoView never draws a
            // recycled bitmap.
            if (object instanceof PhotoView) {
                PhotoView photoView = (PhotoView) (object);
                BitmapDrawable bitmapDrawable = (BitmapDrawable) photoView.getDrawable();
                if (bitmapDrawable != null) {
                    Bitmap bitmap = bitmapDrawable.getBitmap();
                    if (bitmap != null && !bitmap.isRecycled()) {
                        photoView.setImageResource(0);
                        bitmap.recycle();
                    }
                }

            }
        }

        View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The drawable is stored in the adapter fields so the dialog's positive button can
                // read the bitmap later. Only a BitmapDrawable opens the dialog.
                drawable = ((PhotoView) view).getDrawable();
                //根据图片类型保存图片
                if (drawable instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) drawable).getBitmap();
                    saveBuilder.show();

                }
                // Returning true consumes the long-press, so no tap follows it, since a tap would
                // close the activity.
                return true;
            }
        };
        /**
         * This runs when the save dialog closes and re-enables cacheView if one is held.
         */
        private DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (cacheView != null)
                    cacheView.setEnabled(true);
            }
        };
        private View cacheView = null;

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * This listener is handed to the adapter, so tapping any page finishes the activity.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onBackPressedSupport();
        }
    };
}
