/*
 * Lists search-history strings in a recycler, one text row per entry. A single layout is used, and
 * the view holder sets each string as its row's text.
 */
package app.adapter2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pritalix.auto.R;

import java.util.List;

import app.adapter.BaseRecyclerAdapter;

public class SearchRecordAdapter extends BaseRecyclerAdapter<String> {
    public SearchRecordAdapter(List<String> list) {
        super(list);
    }

    @Override
    public int getLayoutId(int position, String s) {
        return R.layout.item_search_record;
    }

    @Override
    public SearchRecordViewHolder createViewHolder(View view, int viewType) {
        return new SearchRecordViewHolder(view);
    }

    public class SearchRecordViewHolder extends BaseRecyclerAdapter.ViewHolder<String> {
        public TextView contentText;

        public SearchRecordViewHolder(@NonNull View itemView) {
            super(itemView);
            contentText = itemView.findViewById(R.id.tv_content);
        }

        @Override
        public void onBind(String s) {
            contentText.setText(s);
        }
    }
}
