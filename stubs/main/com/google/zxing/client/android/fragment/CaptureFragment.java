// Stand-in for the camera barcode scanner's fragment (ZXing): there is no camera here, so its view
// is an empty FrameLayout, and a decoded code is handed in through handleDecode(String), the way
// the scanner's decoder would deliver it. Like the real scanner, it pauses after each result
// until handler.restartPreviewAndDecode() (or the next onResume) starts decoding again.
package com.google.zxing.client.android.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CaptureFragment extends Fragment {

	public interface ScanSuccess {
		void scanSuccess(String code);
	}

	/** The decode loop: decoding or paused after a result. */
	public static class CaptureHandler {
		private boolean decoding = true;

		public void restartPreviewAndDecode() {
			decoding = true;
		}
	}

	public CaptureHandler handler = new CaptureHandler();

	private ScanSuccess scanListener;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return new FrameLayout(getActivity());
	}

	@Override
	public void onResume() {
		super.onResume();
		handler.restartPreviewAndDecode();
	}

	public void setScanListener(ScanSuccess listener) {
		scanListener = listener;
	}

	/** Shows the viewfinder again after a result; the stand-in has nothing on screen to reset. */
	public void resetStatusView() {
	}

	/** A code decoded from the camera frame; ignored while decoding is paused. */
	public void handleDecode(String code) {
		if (!handler.decoding) {
			return;
		}
		handler.decoding = false;
		if (scanListener != null) {
			scanListener.scanSuccess(code);
		}
	}
}
