/*
 * Shows the coupon cards after a successful write-off. Each row gives the image, name,
 * introduction and price of the card's first product or first package. Unlike the selection list
 * it has no check mark, and images load directly through Glide with the card icon as both
 * placeholder and error image.
 */
package app.todo.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.Card;
import com.pritalix.auto.model.todo.Package;
import com.pritalix.auto.model.todo.Product;
import com.pritalix.auto.ui.widget.RoundRectImageView;

import app.adapter.BaseRecyclerAdapter;

import java.util.List;

/**
 * 核销成功页面优惠券
 */
public class WriteOffSuccessAdapter extends BaseRecyclerAdapter<Card> {
    public WriteOffSuccessAdapter(List<Card> data) {
        super(data);
    }

    @Override
    public int getLayoutId(int position, Card obj) {
        return R.layout.item_write_off_success;
    }

    @Override
    public ViewHolder<Card> createViewHolder(View view, int type) {
        return new WriteOffSuccessHolder(view);
    }


    public static class WriteOffSuccessHolder extends ViewHolder<Card> {
        public RoundRectImageView image;
        public TextView name, description, price;

        public WriteOffSuccessHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_write_off);
            name = itemView.findViewById(R.id.tv_name);
            description = itemView.findViewById(R.id.tv_middle);
            price = itemView.findViewById(R.id.tv_bottom);
        }

        @Override
        public void onBind(Card data) {
            // Relevancy type 1 reads the first product, and any other type is treated as a package
            // card. The card must not be null, and the chosen list must be non-null and hold at
            // least one entry, because get(0) is called without a check.
            if (data.getRelevancyType() == 1) {
                Product product = data.getProducts().get(0);
                // The placeholder shows while loading, and the error drawable replaces it if the
                // load fails.
                Glide.with(context)
                        .load(product.getImg())
                        .placeholder(R.drawable.ic_svg_card_icon)
                        .error(R.drawable.ic_svg_card_icon)
                        .into(image);
                name.setText(product.getName());
                description.setText("简介：" + product.getContent());
                // The price line matches the selection list: price, then 元, then the usage
                // description.
                price.setText("售价：" + product.getPrice() + "元 " + product.getUsedes());
            } else {
                Package aPackage = data.getPackages().get(0);
                Glide.with(context)
                        .load(aPackage.getImg())
                        .placeholder(R.drawable.ic_svg_card_icon)
                        .error(R.drawable.ic_svg_card_icon)
                        .into(image);
                name.setText(aPackage.getName());
                description.setText("简介：" + aPackage.getContent());
                price.setText("售价：" + aPackage.getPrice() + "元 " + aPackage.getUsedes());
            }
        }
    }
}
