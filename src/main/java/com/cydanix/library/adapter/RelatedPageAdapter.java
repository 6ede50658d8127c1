/*
 * ListView adapter for related pages that reuses row views through a tagged holder. Rows with a
 * Vignette image URL get an 80x80 thumbnail loaded by Picasso, and all other rows show a
 * placeholder.
 */
package com.cydanix.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.cydanix.api.model.RelatedPage;
import com.cydanix.api.util.Vignette;
import com.cydanix.library.R;

import java.util.List;

public class RelatedPageAdapter extends ArrayAdapter<RelatedPage> {
  private LayoutInflater mInflater;

  public RelatedPageAdapter(Context context, List<RelatedPage> items) {
    super(context, R.id.title, items);

    mInflater = LayoutInflater.from(context);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;

    // A new row is inflated only when there is no view to recycle; its holder is stored as the tag
    // so later binds skip findViewById.
    if (convertView == null) {
      convertView = mInflater.inflate(R.layout.list_item_related_page, parent, false);
      holder = new ViewHolder();

      holder.image = (ImageView) convertView.findViewById(R.id.image);
      holder.title = (TextView) convertView.findViewById(R.id.title);

      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }

    RelatedPage item = getItem(position);
    String imageUrl = item.getImgUrl();

    // Only Vignette URLs can be resized, so only they are loaded, here as an 80x80 thumbnail.
    if (Vignette.isVignette(imageUrl)) {
      String thumbUrl = new Vignette(imageUrl).size(80, 80).getUrl();

      Picasso.with(getContext())
        .load(thumbUrl)
        .placeholder(R.drawable.image_placeholder)
        .error(R.drawable.image_placeholder)
        .into(holder.image);
    } else {
      // Cancels a load still pending from the row's previous item so it cannot overwrite the
      // placeholder.
      Picasso.with(getContext()).cancelRequest(holder.image);
      holder.image.setImageResource(R.drawable.image_placeholder);
    }

    holder.title.setText(item.getTitle());

    return convertView;
  }

  private class ViewHolder {
    public ImageView image;
    public TextView title;
  }
}
