/*
 * Binds leaderboard rows from a caller-owned list of RateItem. onCreateViewHolder inflates
 * item_rate and caches its four views in a RowHolder, and onBindViewHolder fills them for the item
 * at each position. The rank comes from the position, not from the item, so the list's order is
 * the ranking shown.
 */
package mbm.esmfamilonline.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import mbm.esmfamilonline.R;
import mbm.esmfamilonline.models.RateItem;
import mbm.esmfamilonline.utils.AppUtils;

/**
 * Leaderboard rows: rank, avatar, name and score. It shows the list it is given, so items the
 * screen appends show after notifyDataSetChanged.
 */
public class RateAdapter extends RecyclerView.Adapter<RateAdapter.RowHolder> {

    private final Context context;
    private final List<RateItem> items;

    public RateAdapter(Context context, List<RateItem> items) {
        this.context = context;
        // Kept by reference, and getItemCount reads its size on each call.
        this.items = items;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(context).inflate(R.layout.item_rate, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        RateItem item = items.get(position);
        // Rank is position + 1 in Persian digits, so position 0 shows ۱.
        holder.rank.setText(AppUtils.formatDigits(String.valueOf(position + 1)));
        holder.name.setText(item.getName());
        holder.score.setText(AppUtils.formatDigits(String.valueOf(item.getScore())));
        // getIdentifier turns the avatar's stored name, such as girl_0, into a drawable id in this
        // package, and it returns 0 for a name with no matching drawable.
        holder.avatar.setImageResource(context.getResources().getIdentifier(item.getAvatar(), "drawable", context.getPackageName()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class RowHolder extends RecyclerView.ViewHolder {

        final TextView rank, name, score;
        final ImageView avatar;

        RowHolder(View row) {
            super(row);
            rank = (TextView) row.findViewById(R.id.row_rank);
            name = (TextView) row.findViewById(R.id.row_name);
            score = (TextView) row.findViewById(R.id.row_score);
            avatar = (ImageView) row.findViewById(R.id.row_avatar);
        }
    }
}
