/*
 * Shows a list of Emojicon items as square ImageViews inside an AbsListView, loading each item's
 * resource id through ImageLoader. Each view is created once and then reused through a ViewHolder
 * stored as its tag. setData replaces the list and tells the host view to redraw.
 */
package app.emoji.grid;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.qianfanyun.base.entity.emoji.Emojicon;

import app.image.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class EmojiGridAdapter extends BaseAdapter {

    private final Context context;
    private List<Emojicon> emojis;
    private int iconSize;

    public EmojiGridAdapter(Context ctx, List<Emojicon> data, int iconSize) {
        this.context = ctx;
        // A null list becomes an empty one, so getCount and getItem never read a null list.
        this.emojis = data == null ? new ArrayList<Emojicon>(0) : data;
        this.iconSize = iconSize;
    }

    public void setData(List<Emojicon> data, int iconSize) {
        this.emojis = data == null ? new ArrayList<Emojicon>(0) : data;
        //重置视图
        notifyDataSetChanged();
        this.iconSize = iconSize;
    }

    @Override
    public int getCount() {
        return this.emojis.size();
    }

    @Override
    public Object getItem(int position) {
        return this.emojis.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            ImageView image = new ImageView(this.context);
            view = image;
            // Each side is iconSize / 11 pixels, using integer division; for example, an iconSize
            // of 1100 gives 100 by 100, and 1105 also gives 100.
            view.setLayoutParams(new AbsListView.LayoutParams(iconSize / 11, iconSize / 11));
            // Ten pixels of padding on each side shrink the area the image is drawn in.
            view.setPadding(10, 10, 10, 10);
            holder.icon = image;
            view.setTag(holder);
        } else {
            // A reused view still carries the holder that was attached when the view was created.
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        // The image is loaded again on every bind, whether the view is new or reused, so a reused
        // view shows the emoji for its current position.
        ImageLoader.INSTANCE.loadResource(holder.icon, emojis.get(position).getResId());
        return view;
    }

    public static class ViewHolder {
        public ImageView icon;

        private ViewHolder() {}
    }
}
