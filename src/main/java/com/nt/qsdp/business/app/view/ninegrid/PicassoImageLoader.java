/*
 * Supplies banner images through Picasso, turning each path into a full address under a fixed base
 * and showing placeholder images while loading and on failure.
 */
package com.nt.qsdp.business.app.view.ninegrid;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.nt.qsdp.business.app.R;
import com.squareup.picasso.Picasso;
import com.youth.banner.loader.ImageLoader;

/*
Picasso图片加载
 */
public class PicassoImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // String.valueOf stringifies any path object, so "a/b.jpg" is appended after the base
        // address, while a null path becomes "null".
        Picasso.get().load(TextUtils.concat("http://images.example:90/", String.valueOf(path)).toString())
                .placeholder(R.mipmap.ic_placeholder) //占位图
                .error(R.mipmap.ic_placeholder_error)  //出错显示的图片
                .into(imageView);
    }
}
