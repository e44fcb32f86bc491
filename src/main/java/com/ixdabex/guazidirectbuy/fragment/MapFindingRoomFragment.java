/*
 * Shows a map screen: the fragment inflates its layout, looks up the map and its controls, and
 * forwards each lifecycle event to the MapView. Lookups happen in onActivityCreated, so map stays
 * null until then.
 */
package com.ixdabex.guazidirectbuy.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.ixdabex.guazidirectbuy.R;

public class MapFindingRoomFragment extends Fragment
{
    private LinearLayout ly_choose;
    private LinearLayout ly_search;
    private LinearLayout ly_location;
    private MapView map;
    private TextView tv_map_warn;
    private ImageView iv_location;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_map_finding_room,container,false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Must run before map.onCreate, since initView is what assigns map.
        initView();
        // The map view needs its own lifecycle calls, starting with onCreate and the saved state.
        map.onCreate(savedInstanceState);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        map.onResume();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        map.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Guarded because state can be saved while map has not yet been assigned by initView.
        if (map != null)
        {
            map.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Pairs with map.onCreate, so the map is released when the fragment's view is torn down.
        map.onDestroy();
    }

    private void initView()
    {
        // Searches the whole activity hierarchy rather than the fragment's own view, so these ids
        // must be unique across the activity.
        ly_choose = getActivity().findViewById(R.id.ly_choose);
        ly_search = getActivity().findViewById(R.id.ly_search);
        ly_location = getActivity().findViewById(R.id.ly_location);
        map = getActivity().findViewById(R.id.map);
        tv_map_warn = getActivity().findViewById(R.id.tv_map_warn);
        iv_location = getActivity().findViewById(R.id.iv_location);
    }
}
