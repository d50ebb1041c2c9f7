/*
 * Opens ImageBrowserActivity when an image in a nine-grid is tapped, passing the large image URLs
 * of the whole grid and the tapped index.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.NineGridViewAdapter;

import veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveDyn.ImageBrowserActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格图片适配器：点击一张图片，在 ImageBrowserActivity 中从这张开始翻看全部大图
 */
public class NineGridViewClickAdapter extends NineGridViewAdapter {

    public NineGridViewClickAdapter(Context context, List<ImageInfo> imageInfo) {
        super(context, imageInfo);
    }

    @Override
    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
        ArrayList<String> list = new ArrayList<>();
        // Order is kept, so index points at the tapped image in the URL list.
        for (ImageInfo info : imageInfo) {
            list.add(info.getBigImageUrl());
        }
        Intent intent = new Intent(context, ImageBrowserActivity.class);
        // The browser reads the keys "list" and "position"; both names must match what it expects.
        intent.putStringArrayListExtra("list", list);
        intent.putExtra("position", index);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, otherwise startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
