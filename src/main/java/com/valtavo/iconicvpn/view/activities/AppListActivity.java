/*
 * Shows the package names returned by AppPreferences as a searchable list whose selections are
 * stored as disallowed apps in VPNProfileDatabase. onCreate binds the views, opens a
 * VpnProfileSource that onDestroy closes, and starts AppLoaderTask. That task fills the shared
 * appsList off the main thread, then creates the adapter and wires the select-all box. The search
 * field is built in code and filters appsList by app name into the adapter, while select-all
 * writes the whole list to the database or empties it. The toolbar menu leads back or into a
 * logout dialog that clears stored login data and restarts at LoginActivity.
 */
package com.valtavo.iconicvpn.view.activities;

import utils.AppUtils;
import utils.DeviceIdHelper;

import base.BaseActivity;

import listeners.PanelIapCallbacks;

import app.billing.InvoiceApi;
import app.ui.adapters.AppListAdapter;
import app.vpn.AppPreferences;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtavo.iconicvpn.R;
import com.valtavo.iconicvpn.model.AppsListModel;
import com.valtavo.iconicvpn.model.callbacks.GetMaxConnectionCallback;
import com.valtavo.iconicvpn.model.callbacks.getServicesPanelCallback;
import com.valtavo.iconicvpn.model.database.VPNProfileDatabase;

import de.blinkt.openvpn.core.VpnStatus;

import java.util.ArrayList;
import java.util.List;

import org.strongswan.android.data.VpnProfileSource;
import org.strongswan.android.logic.VpnStateService;

/**
 * Of the implemented interfaces only View.OnClickListener does work here; the VPN state,
 * byte-count and panel callbacks all have empty bodies.
 */
public class AppListActivity extends BaseActivity implements PanelIapCallbacks, VpnStatus.StateListener, VpnStatus.ByteCountListener, VpnStateService.VpnStateListener, View.OnClickListener {
    public Drawable searchIcon;
    public EditText searchEditText;
    public RecyclerView recyclerView;
    public RecyclerView.Adapter adapter;
    public RecyclerView.LayoutManager layoutManager;
    public CheckBox selectAllCheckBox;
    public VPNProfileDatabase vpnProfileDatabase;
    public VpnProfileSource vpnProfileSource;
    public Toolbar toolbar;
    public RelativeLayout closeLayout;
    public LinearLayout searchLayout;
    public ImageView backButton;
    public ImageView clearButton;
    public TextView clearLabel;
    public TextView emptyTextView;
    /**
     * Replaced on each showProgressDialog call, so hideProgressDialog can dismiss only the most
     * recent dialog.
     */
    public ProgressDialog progressDialog;
    public InvoiceApi invoiceApi;
    /**
     * Both activity and context point at this instance; onCreate reassigns context to the same
     * object.
     */
    public Activity activity = this;
    /**
     * Raw list of AppsListModel entries filled by AppLoaderTask and read by filterApps and the
     * select-all handler. Filtering builds new lists rather than shrinking this one, so an empty
     * query can restore every entry.
     */
    public ArrayList appsList = new ArrayList();
    public DeviceIdHelper deviceIdHelper = null;
    /**
     * username and password are read from loginPrefs in onCreate, defaulting to empty strings when
     * the keys are absent.
     */
    public String username = "";
    public String password = "";
    public Context context = this;

    public String spaceText = " ";

    public boolean stateFlag = false;

    /**
     * The loginPrefs store, private to the app; its editor below is what clearLoginPreferences
     * empties at logout.
     */
    public SharedPreferences loginPreferences;

    public SharedPreferences.Editor loginPreferencesEditor;

    /**
     * Loads the list once per execution: the progress dialog opens on the main thread, the entries
     * are built in the background, and the adapter and select-all handler are set up back on the
     * main thread.
     */
    public class AppLoaderTask extends AsyncTask<String, Void, Boolean> {
        public AppLoaderTask() {
        }

        @Override
        protected void onPreExecute() {
            AppListActivity.this.showProgressDialog();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            boolean hasApps;
            try {
                AppPreferences appPreferences = new AppPreferences(AppListActivity.this);
                List<String> userPackageNames = new AppPreferences(AppListActivity.this).getUserPackageNames();
                // For a list of 5 package names that includes this app's own package, 4 entries
                // are added, each starting unchecked with the string flag "0".
                for (int i = 0; i < userPackageNames.size(); i++) {
                    AppsListModel appsListModel = new AppsListModel();
                    String packageName = userPackageNames.get(i);
                    // the app itself is left out of the list
                    if (!AppListActivity.this.getApplicationContext().getPackageName().equalsIgnoreCase(packageName)) {
                        appsListModel.setAppName(appPreferences.getAppLabel(packageName));
                        appsListModel.setPkgName(packageName);
                        appsListModel.setAppIcon(appPreferences.getAppIcon(packageName));
                        appsListModel.setIsChecked("0");
                        AppListActivity.this.appsList.add(appsListModel);
                    }
                }
                // The result is true only when at least one entry was added; appsList is only
                // appended to, so each run of the task adds its entries on top of earlier ones.
                if (AppListActivity.this.appsList == null || AppListActivity.this.appsList.size() <= 0) {
                    hasApps = false;
                } else {
                    hasApps = true;
                }
                return Boolean.valueOf(hasApps);
            } catch (Exception e) {
                Log.e("Google", e.toString());
                return Boolean.FALSE;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            AppListActivity.this.hideProgressDialog();
            // The adapter exists only from this point, so filterApps returns early for any typing
            // done before loading finishes.
            AppListActivity.this.adapter = new AppListAdapter(AppListActivity.this, AppListActivity.this.appsList);
            AppListActivity.this.recyclerView.setAdapter(AppListActivity.this.adapter);
            // Until this listener is set, tapping select-all only toggles the box itself and
            // writes nothing to the database.
            AppListActivity.this.selectAllCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // isChecked already reflects the state after the tap. Checking stores every
                    // loaded app, including ones hidden by the current search, since appsList is
                    // written rather than the filtered list.
                    if (AppListActivity.this.selectAllCheckBox.isChecked()) {
                        if (AppListActivity.this.adapter != null) {
                            // The table is emptied before the full list is written, so the write
                            // starts from no stored entries.
                            AppListActivity.this.vpnProfileDatabase.emptyAppListTable();
                            AppListActivity.this.vpnProfileDatabase.addDisallowedApps(AppListActivity.this.appsList);
                            ((AppListAdapter) AppListActivity.this.adapter).selectAll();
                            return;
                        }
                        return;
                    }
                    if (AppListActivity.this.adapter != null) {
                        // Unchecking removes every stored disallowed app and clears the checks in
                        // the adapter.
                        AppListActivity.this.vpnProfileDatabase.emptyAppListTable();
                        ((AppListAdapter) AppListActivity.this.adapter).deselectAll();
                    }
                }
            });
            // Pre-checks the box when the stored selections already match the size of the whole
            // list.
            AppListActivity.this.updateSelectAllState(AppListActivity.this.appsList);
        }
    }

    /**
     * Sets a view's background from its string tag whenever its focus changes. Tags "1" to "3"
     * select one drawable and "4" selects another, while any other tag leaves the background as it
     * is.
     */
    public class FocusHighlightListener implements View.OnFocusChangeListener {
        private final View targetView;

        public FocusHighlightListener(View view) {
            this.targetView = view;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // The view must carry a non-null tag, since getTag().equals throws
            // NullPointerException otherwise; this class never sets the tags.
            if (hasFocus) {
                if (this.targetView.getTag().equals("1")) {
                    this.targetView.setBackgroundResource(2131231164);
                    return;
                }
                if (this.targetView.getTag().equals("2")) {
                    this.targetView.setBackgroundResource(2131231164);
                    return;
                } else if (this.targetView.getTag().equals("3")) {
                    this.targetView.setBackgroundResource(2131231164);
                    return;
                } else {
                    if (this.targetView.getTag().equals("4")) {
                        this.targetView.setBackgroundResource(2131231272);
                        return;
                    }
                    return;
                }
            }
            // On focus loss the same tag-to-drawable mapping is applied again.
            if (!hasFocus) {
                if (this.targetView.getTag().equals("1")) {
                    this.targetView.setBackgroundResource(2131231164);
                    return;
                }
                if (this.targetView.getTag().equals("2")) {
                    this.targetView.setBackgroundResource(2131231164);
                } else if (this.targetView.getTag().equals("3")) {
                    this.targetView.setBackgroundResource(2131231164);
                } else if (this.targetView.getTag().equals("4")) {
                    this.targetView.setBackgroundResource(2131231272);
                }
            }
        }
    }

    /**
     * Removes every key in loginPrefs, and apply writes to disk asynchronously. The null check
     * covers calls made before onCreate creates the editor.
     */
    public final void clearLoginPreferences() {
        if (this.loginPreferencesEditor != null) {
            this.loginPreferencesEditor.clear();
            this.loginPreferencesEditor.apply();
        }
    }

    /**
     * Case-insensitive substring match on app names: the query "cal" keeps an app named
     * "Calculator", and an empty query keeps every entry.
     */
    public final void filterApps(String query) {
        if (this.adapter == null) {
            return;
        }
        ArrayList filteredList = new ArrayList();
        for (AppsListModel appsListModel : (ArrayList<AppsListModel>) this.appsList) {
            if (appsListModel.getAppName().toLowerCase().contains(query.toLowerCase())) {
                filteredList.add(appsListModel);
            }
        }
        // With no matches the adapter keeps its previous list; only the RecyclerView is hidden
        // behind the empty message.
        if (filteredList.isEmpty()) {
            this.recyclerView.setVisibility(View.GONE);
            this.emptyTextView.setVisibility(View.VISIBLE);
            return;
        }
        ((AppListAdapter) this.adapter).updateList(filteredList);
        this.recyclerView.setVisibility(View.VISIBLE);
        this.emptyTextView.setVisibility(View.GONE);
    }

    /**
     * Filtering runs on every text change with the trimmed text, while the clear button and its
     * label are shown only while the field holds text.
     */
    public final void setupSearchListeners() {
        this.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    AppListActivity.this.clearButton.setVisibility(View.VISIBLE);
                    AppListActivity.this.clearLabel.setVisibility(View.VISIBLE);
                } else {
                    AppListActivity.this.clearButton.setVisibility(View.GONE);
                    AppListActivity.this.clearLabel.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Trimming means a query of only spaces becomes empty and shows the full list.
                AppListActivity.this.filterApps(charSequence.toString().trim());
            }
        });
        this.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text fires the watcher, which restores the full list and hides the
                // clear controls.
                AppListActivity.this.searchEditText.setText("");
                AppListActivity.this.searchEditText.requestFocus();
            }
        });
    }

    /**
     * The search field is built in code and added to searchLayout, so it exists only after this
     * call; setupSearchListeners must run afterwards.
     */
    public final void createSearchView() {
        this.searchEditText = new EditText(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Padding and drawable padding here are raw pixel values, not dp, so their visual size
        // varies with screen density.
        this.searchEditText.setPaddingRelative(35, 0, 35, 0);
        this.searchEditText.setLayoutParams(layoutParams);
        this.searchIcon = getResources().getDrawable(R.drawable.search);
        this.searchEditText.setHint(getResources().getString(2131952321));
        this.searchEditText.setHintTextColor(getResources().getColor(2131099734));
        this.searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        this.searchEditText.setCompoundDrawablesWithIntrinsicBounds(this.searchIcon, null, null, null);
        this.searchEditText.setCompoundDrawablePadding(20);
        this.searchEditText.setTextColor(getResources().getColor(2131099734));
        // larger text on large screens
        if ((this.context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            this.searchEditText.setTextSize(22.0f);
        } else {
            this.searchEditText.setTextSize(16.0f);
        }
        this.searchEditText.setBackground(null);
        this.searchEditText.setFocusable(true);
        this.searchEditText.setTypeface(Typeface.SANS_SERIF);
        // Single-line text input with the web edit variation; IME_ACTION_SEARCH above sets the
        // label of the keyboard's action key.
        this.searchEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT);
        this.searchLayout.addView(this.searchEditText);
    }

    /**
     * Each call creates and shows a new spinner dialog. Touches outside it do not cancel it, but
     * the back key still can, because setCancelable is left at its default.
     */
    public void showProgressDialog() {
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.progressDialog.setMessage("Loading. Please wait...");
        this.progressDialog.setIndeterminate(true);
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.progressDialog.show();
    }

    /**
     * Both views route to onClick, which finishes the activity for either id.
     */
    public final void setClickListeners() {
        this.backButton.setOnClickListener(this);
        this.closeLayout.setOnClickListener(this);
    }

    /**
     * Builds an untitled, non-cancelable confirmation dialog from layoutpanel, which only its two
     * buttons close.
     */
    public final void showLogoutDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layoutpanel);
        final TextView logoutButton = dialog.findViewById(R.id.id_panellogout);
        final TextView cancelButton = dialog.findViewById(R.id.id_cancelpanellogout);
        if (logoutButton != null) {
            logoutButton.setOnFocusChangeListener(new AppUtils.TagFocusChangeListener(logoutButton, this));
        }
        if (cancelButton != null) {
            cancelButton.setOnFocusChangeListener(new AppUtils.TagFocusChangeListener(cancelButton, this));
        }
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // On large screens the logout button takes focus when the dialog appears, so key
                // navigation starts there.
                if ((AppListActivity.this.context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    logoutButton.setFocusable(true);
                    logoutButton.setFocusableInTouchMode(true);
                    logoutButton.requestFocus();
                }
            }
        });
        logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stored user data and loginPrefs are cleared and state is reset before the dialog
                // closes and LoginActivity starts. finishAffinity then closes this activity and
                // those below it in the task with the same affinity, so back cannot return to
                // them.
                AppUtils.clearUserData(AppListActivity.this.context);
                AppUtils.clearUserData(AppListActivity.this.context);
                AppListActivity.this.clearLoginPreferences();
                AppUtils.resetState();
                dialog.cancel();
                Intent intent = new Intent(AppListActivity.this.context, LoginActivity.class);
                // new task, clear top
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                AppListActivity.this.startActivity(intent);
                AppListActivity.this.finishAffinity();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Only ever checks the box, never unchecks it, and compares counts, not packages. With 12
     * loaded apps, 12 stored disallowed rows checks it, while 11 stored rows leaves it unchanged.
     */
    public final void updateSelectAllState(ArrayList list) {
        if (this.vpnProfileDatabase == null || list == null || list.size() <= 0 || this.vpnProfileDatabase.getDisallowedApps().size() != list.size()) {
            return;
        }
        this.selectAllCheckBox.setChecked(true);
    }

    /**
     * Does nothing when no dialog was ever shown; it is called after loading and again from
     * onDestroy.
     */
    public void hideProgressDialog() {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
    }

    @Override
    public void onMaxConnectionsResponse(GetMaxConnectionCallback getMaxConnectionCallback) {
    }

    @Override
    public void onError(String message) {
    }

    @Override
    public void onServicesResponse(getServicesPanelCallback servicesPanelCallback) {
    }

    @Override
    public void setConnectedVPN(String uuid) {
    }

    @Override
    public void stateChanged() {
    }

    @Override
    public void updateState(String state, String logMessage, int localizedResId, de.blinkt.openvpn.core.ConnectionStatus level, Intent intent) {
    }

    /**
     * The back and close controls both just finish this screen.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.id_back || id == R.id.id_close) {
            finish();
        }
    }

    @Override
    public void updateByteCount(long in, long out, long diffIn, long diffOut) {
    }

    /**
     * Dismissing the dialog here covers destruction while loading is still running, and the
     * profile source opened in onCreate is closed only here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        hideProgressDialog();
        if (this.vpnProfileSource != null) {
            this.vpnProfileSource.close();
        }
    }

    /**
     * Centres the action menu view vertically inside the toolbar; returning true shows the
     * inflated menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_layout, menu);
        TypedValue typedValue = new TypedValue();
        if (this.context.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            TypedValue.complexToDimensionPixelSize(typedValue.data, this.context.getResources().getDisplayMetrics());
        }
        for (int i = 0; i < this.toolbar.getChildCount(); i++) {
            if (this.toolbar.getChildAt(i) instanceof ActionMenuView) {
                ((Toolbar.LayoutParams) this.toolbar.getChildAt(i).getLayoutParams()).gravity = Gravity.CENTER_VERTICAL;
            }
        }
        return true;
    }

    /**
     * onKeyUp and the lifecycle overrides further down only call the superclass.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
        return super.onKeyUp(keyCode, keyEvent);
    }

    /**
     * The order runs from layout and orientation lock through prefs, toolbar, view lookups,
     * database and profile source, then loading. AppLoaderTask's onPostExecute is posted to the
     * main thread, so it cannot run before onCreate has bound selectAllCheckBox and the
     * RecyclerView.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.applist_activity);
        this.context = this;
        AppUtils.initActivity(this);
        AppUtils.initActivity(this.activity);
        // Large screens are locked to landscape, all others to portrait.
        if ((this.context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        this.deviceIdHelper = new DeviceIdHelper(this.context);
        this.loginPreferences = getSharedPreferences("loginPrefs", Context.MODE_PRIVATE);
        this.loginPreferencesEditor = this.loginPreferences.edit();
        this.username = this.loginPreferences.getString("username", "");
        this.password = this.loginPreferences.getString("password", "");
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.showOverflowMenu();
        // Making the toolbar the support action bar is what routes menu creation and item taps to
        // onCreateOptionsMenu and onOptionsItemSelected.
        setSupportActionBar(toolbar);
        this.invoiceApi = new InvoiceApi(this, this.context);
        this.toolbar = findViewById(R.id.toolbar);
        this.closeLayout = findViewById(R.id.id_close);
        this.searchLayout = findViewById(R.id.id_hiddensearchlayout);
        this.clearButton = findViewById(R.id.id_clear);
        this.clearLabel = findViewById(R.id.id_clear_label);
        this.backButton = findViewById(R.id.id_back);
        this.emptyTextView = findViewById(R.id.id_empty);
        this.recyclerView = findViewById(R.id.id_applist);
        this.selectAllCheckBox = findViewById(R.id.id_selectall);
        this.vpnProfileDatabase = new VPNProfileDatabase(this.activity);
        this.vpnProfileSource = new VpnProfileSource(this);
        this.vpnProfileSource.open();
        // A GridLayoutManager with a span count of 1 lays items out as a single column.
        this.layoutManager = new GridLayoutManager(this, 1);
        this.recyclerView.setLayoutManager(this.layoutManager);
        // The thread pool executor lets the load run alongside other AsyncTasks instead of waiting
        // behind them on the default serial executor; doInBackground ignores the string argument.
        new AppLoaderTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
        // These views need tags before their focus first changes, since FocusHighlightListener
        // reads them.
        this.selectAllCheckBox.setOnFocusChangeListener(new FocusHighlightListener(this.selectAllCheckBox));
        this.clearButton.setOnFocusChangeListener(new FocusHighlightListener(this.clearButton));
        this.closeLayout.setOnFocusChangeListener(new FocusHighlightListener(this.closeLayout));
        createSearchView();
        setupSearchListeners();
        // Tints the checkbox's button with the white colour state list.
        this.selectAllCheckBox.setButtonTintList(androidx.core.content.ContextCompat.getColorStateList(this.context, R.color.white));
        setClickListeners();
    }

    /**
     * One menu id triggers back navigation and the other opens the logout dialog, and any other
     * item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == 2131362229) {
            onBackPressed();
            return true;
        }
        if (itemId != 2131362195) {
            return super.onOptionsItemSelected(menuItem);
        }
        showLogoutDialog();
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
