/*
 * Base fragment that inflates a layout, finds its RecyclerView and connects the subclass's adapter
 * and layout manager. The adapter is created once in onCreate and kept across view recreation,
 * while the view, layout manager and gesture detector are rebuilt in onViewCreated. Touches reach
 * the fragment as an item touch listener, pass through a gesture detector, and come back as
 * onItemClick through SingleTapListener.
 */
package com.cydanix.commons.recycler;

import android.os.Bundle;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.cydanix.commons.ui.BaseWikiDataFragment;

public abstract class BaseRecyclerFragment<AdapterT extends BaseRecyclerAdapter> extends BaseWikiDataFragment implements RecyclerView.OnItemTouchListener {
	private GestureDetectorCompat mGestureDetector;
	//TODO replace for listener?
	private GestureDetector.SimpleOnGestureListener mDetector = new SingleTapListener(this);
	/**
	 * Read directly by the package's listeners; null after onDestroyView until the next
	 * onViewCreated.
	 */
	public RecyclerView mRecyclerView;
	public AdapterT mAdapter;

	protected abstract int getLayoutId();

	protected abstract int getRecyclerViewId();

	protected abstract RecyclerView.LayoutManager getLayoutManager();

	protected abstract AdapterT getAdapter();

	protected abstract void onItemClick(View view, int position);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mAdapter = getAdapter();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(getLayoutId(), container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mGestureDetector = new GestureDetectorCompat(getActivity(), mDetector);
		mRecyclerView = (RecyclerView) view.findViewById(getRecyclerViewId());
		mRecyclerView.setAdapter(this.mAdapter);
		mRecyclerView.setLayoutManager(getLayoutManager());
		mRecyclerView.addOnItemTouchListener(this);
	}

	@Override
	public void onDestroyView() {
		mRecyclerView.clearOnScrollListeners();
		// Detaching the adapter releases the old view hierarchy while the fragment keeps the
		// adapter for the next view.
		mRecyclerView.setAdapter(null);
		mRecyclerView = null;
		super.onDestroyView();
	}

	@Override
	public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
		// swallow touches while the fragment is detached or being removed
		if (!this.isAdded() || this.isRemoving()) return true;
		mGestureDetector.onTouchEvent(e);
		// Returning false leaves the event to the RecyclerView, so scrolling still works while the
		// detector only watches for taps.
		return false;
	}

	@Override
	public void onTouchEvent(RecyclerView rv, MotionEvent e) {
		//not implemented
	}

	@Override
	public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
		//ignore by default
	}

}
