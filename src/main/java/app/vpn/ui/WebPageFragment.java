/*
 * Shows a WebView page loaded from AppConstants.webPageUrl, with the toolbar titled from the
 * common_unlocker string. Attaching throws unless the host implements WebPageFragmentListener. A
 * non-cancelable spinner appears as loading starts. It closes when the page-finished callback
 * fires or when the fragment's view is destroyed, whichever comes first.
 */
package app.vpn.ui;

import app.vpn.CustomWebViewClient;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import com.valtavo.iconicvpn.R;

import utils.AppConstants;
import utils.AppUtils;

public class WebPageFragment extends Fragment {

    public WebPageFragmentListener listener;
    public String paramOne;
    public String paramTwo;
    public ProgressDialog progressDialog;

    public WebPageFragment() {
        // Required empty public constructor
    }
    /**
     * Needs the host activity, because the toolbar title view belongs to the activity layout.
     */
    private void setToolbarTitle() {
        TextView toolbarTitle = getActivity().findViewById(R.id.toolbar_title);
        toolbarTitle.setText(getContext().getResources().getString(R.string.common_unlocker));
    }
    /**
     * Called from both onPageFinished and onDestroyView, so it may run twice. The null check
     * covers views where showProgress never ran.
     */
    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Replaces any previous dialog reference. Only the newest dialog is dismissed later.
     */
    public void showProgress() {
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Loading. Please wait...");
        progressDialog.setIndeterminate(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast succeeds only for hosts that declare the interface. Any other host throws here.
        if (context instanceof WebPageFragmentListener) {
            listener = (WebPageFragmentListener) context;
        } else {
            throw new RuntimeException(
                    context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments leave paramOne and paramTwo null.
        if (getArguments() != null) {
            paramOne = getArguments().getString("param1");
            paramTwo = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.common_web_page_fragment, container, false);
        if (getActivity() != null) {
            AppUtils.initActivity(getActivity());
        }
        setToolbarTitle();
        WebView web_page = view.findViewById(R.id.webv_content);
        // Overwritten below by a client that also dismisses the spinner.
        web_page.setWebViewClient(new CustomWebViewClient());
        WebSettings settings = web_page.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        web_page.canGoBack();
        web_page.goBack();
        // Callbacks for this asynchronous load arrive on the UI thread after this method returns,
        // so they go to the replacement client installed below.
        web_page.loadUrl(AppConstants.webPageUrl);
        showProgress();
        web_page.setWebViewClient(new CustomWebViewClient() {
            public void onPageFinished(WebView view, String url) {
                dismissProgress();
            }
        });
        // A missing settings container makes the lookup return null. The resulting exception is
        // logged and ignored.
        try {
            // Move focus to the settings container
            RelativeLayout relativeLayout = getActivity().findViewById(R.id.settings_container);
            relativeLayout.requestFocus();
        } catch (Exception e) {
            Log.e("Backpress Icon view","created error ");
        }


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the spinner if the view goes away before the page finishes loading.
        dismissProgress();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the host captured in onAttach.
        listener = null;
    }

    /**
     * A marker interface with no methods.
     */
    public interface WebPageFragmentListener {}
}
