/*
 * Builds a flat row list for a RecyclerView. Position 0 is the header holding a grid of the hot
 * artists, and each later position p shows mRows[p - 1]. setSrcData puts a letter heading row
 * before the first artist of each new letter and records the letters in mLetterList in first-seen
 * order, so an index can be built from getLetterList and jumped to with getScrollPosition. Clicks
 * in the grid and clicks on artist rows both go through click to the single ItemClickListener.
 */
package com.seldera.huafou.module.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynetix.core.utils.ImageLoader;
import com.seldera.huafou.R;
import com.seldera.huafou.module.http.response.HomepageListArtistResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The artist directory: the hot artists in a grid on top, then every artist under the heading of
 * the letter that the server files them by.
 */
public class ArtistListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Artist rows report their own item type, and any type other than these two gets the artist
     * item layout.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_LETTER = 1;
    private final Context mContext;
    private final List<HomepageListArtistResponse.SubBean> mRows = new ArrayList<>();
    private final List<String> mLetterList = new ArrayList<>();
    /**
     * Not final, because setHeaderData swaps the list and the grid click reads this field at click
     * time.
     */
    private ArrayList<HomepageListArtistResponse.SubBean> mHeaderData = new ArrayList<>();
    private ItemClickListener mItemClickListener;

    public interface ItemClickListener {
        void itemOnClick(HomepageListArtistResponse.SubBean viewModel);
    }

    public ArtistListAdapter(Context context) {
        mContext = context;
    }

    public void setHeaderData(ArrayList<HomepageListArtistResponse.SubBean> headerData) {
        mHeaderData = headerData == null ? new ArrayList<HomepageListArtistResponse.SubBean>() : headerData;
        notifyDataSetChanged();
    }

    /** Files the artists under their letters, in the order that they come. */
    public void setSrcData(ArrayList<HomepageListArtistResponse.SubBean> srcData) {
        mRows.clear();
        mLetterList.clear();
        if (srcData != null) {
            for (HomepageListArtistResponse.SubBean artist : srcData) {
                // Input order is kept and no heading repeats: letters A, B, A give a heading A, an
                // artist, a heading B, an artist, an artist, so the last one sits under B.
                if (!mLetterList.contains(artist.letter)) {
                    mLetterList.add(artist.letter);
                    // The heading is a SubBean carrying the letter and TYPE_LETTER;
                    // onBindViewHolder and getScrollPosition read the letter back from its
                    // nickName.
                    mRows.add(new HomepageListArtistResponse.SubBean(artist.letter, TYPE_LETTER));
                }
                mRows.add(artist);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, which setSrcData clears and refills.
     */
    public List<String> getLetterList() {
        return mLetterList;
    }

    /** The position of the letter's heading, or -1 when no artist is filed under it. */
    public int getScrollPosition(String letter) {
        for (int i = 0; i < mRows.size(); i++) {
            HomepageListArtistResponse.SubBean row = mRows.get(i);
            if (row.type == TYPE_LETTER && letter.equals(row.nickName)) {
                // mRows index i is adapter position i + 1 because the header takes position 0, so
                // a heading at mRows[0] gives 1.
                return i + 1;
            }
        }
        return -1;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so with no artists the count is 1.
        return mRows.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : mRows.get(position - 1).getItemType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? R.layout.artist_list_header
                : viewType == TYPE_LETTER ? R.layout.artist_list_letter : R.layout.artist_adapter_top_item_child;
        // An empty anonymous holder, since binding looks up each view by id every time.
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        if (position == 0) {
            // A new grid adapter is built on each bind of the header, so the grid shows the
            // current mHeaderData.
            ArtistListTopItemGridAdapter gridAdapter = new ArtistListTopItemGridAdapter(mContext);
            gridAdapter.setData(mHeaderData);
            GridView grid = (GridView) view.findViewById(R.id.gv_hot_artist);
            grid.setAdapter(gridAdapter);
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int index, long id) {
                    // The grid index is looked up in mHeaderData when the click happens.
                    click(mHeaderData.get(index));
                }
            });
            return;
        }
        final HomepageListArtistResponse.SubBean row = mRows.get(position - 1);
        ((TextView) view.findViewById(R.id.tv_name)).setText(row.nickName);
        // Headings show only the letter and get no click listener.
        if (row.type == TYPE_LETTER) {
            return;
        }
        ((TextView) view.findViewById(R.id.tv_tip)).setText(row.fanNum + "人气");
        ImageLoader.loadImage(mContext, row.avatar, (ImageView) view.findViewById(R.id.sdv_bank_icon));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(row);
            }
        });
    }

    /**
     * Clicks that happen before setItemClickListener is called are dropped.
     */
    private void click(HomepageListArtistResponse.SubBean artist) {
        if (mItemClickListener != null) {
            mItemClickListener.itemOnClick(artist);
        }
    }
}
