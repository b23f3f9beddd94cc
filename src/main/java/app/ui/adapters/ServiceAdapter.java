/*
 * Lists the user's services. A tap stores the chosen service and reruns LoginTask, which reports
 * back here through AccountCallbacks. On success, the app's files directory is emptied and the
 * JSON is parsed into ServerListModel entries, each probed for latency in turn. Servers that are
 * enabled and online are put into ServerCache, then the screen moves on to LaunchVPN_IKEV2, or
 * back to LoginActivity if none remain. context must be an Activity because these paths finish it,
 * and showLoading and dismissLoading share the loadingDialog field.
 */
package app.ui.adapters;

import app.vpn.ServerCache;
import app.vpn.ServiceManager;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.valtavo.iconicvpn.R;
import com.valtavo.iconicvpn.model.ServerListModel;
import com.valtavo.iconicvpn.model.pojo.getServicesPojo;
import com.valtavo.iconicvpn.view.activities.LoginActivity;

import de.blinkt.openvpn.LaunchVPN_IKEV2;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import listeners.AccountCallbacks;
import network.LatencyProbe;
import utils.AppConstants;
import utils.AppUtils;
import utils.LoginTask;

public class ServiceAdapter extends RecyclerView.Adapter implements AccountCallbacks {

    public Context context;
    public ArrayList services;
    /**
     * The most recent LoginTask; each selection replaces it.
     */
    public LoginTask task;
    /**
     * Loaded from the "service_id" preference only in the constructor; it is empty if nothing was
     * saved.
     */
    public String selectedServiceId;
    public ProgressDialog loadingDialog;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    public ServiceAdapter(Context context) {
        task = null;
        selectedServiceId = "";
        this.context = context;
        // Taken from ServiceManager once, by reference.
        this.services = ServiceManager.getInstance().getServices();

        prefs = context.getSharedPreferences(
                "loginPrefs", Context.MODE_PRIVATE);

        prefsEditor = prefs.edit();
        selectedServiceId = prefs.getString("service_id", "");
    }

    @Override
    public void onSuccessResponse(String response) {
        // Removes everything under the app's files directory before parsing
        String path = String.valueOf(context.getFilesDir());
        // deleteRecursively also removes the files directory itself. This runs before the response
        // is checked, so a bad response still leaves the directory emptied.
        File directory = new File(path);
        deleteRecursively(directory);
        parseServicesResponse(response);
    }

    /**
     * Expects {"success":"true","servers":{"server":{group:[server,...],...}}}. Each key under
     * "server" is a group name, and each server object needs server_name, flag, server_ip,
     * server_port, server_category, ovpn, server_status and status.
     */
    private void parseServicesResponse(String response) {
        try {
            JSONObject responseObj = new JSONObject(response);
            String isSuccess = responseObj.getString("success");
            if (isSuccess != null && !isSuccess.isEmpty() && isSuccess.equalsIgnoreCase("true")) {
                // getJSONObject throws when a key is missing, so a missing "servers" or "server"
                // goes to the catch below rather than the else branch.
                if (responseObj.getJSONObject("servers") != null) {
                    JSONObject serverRootObj = responseObj.getJSONObject("servers").getJSONObject("server");
                    ArrayList<ServerListModel> response_all = new ArrayList<>();
                    Iterator<String> iterator = serverRootObj.keys();
                    while (iterator.hasNext()) {
                        String groupName = iterator.next();

                        JSONArray serverList = serverRootObj.getJSONArray(groupName);
                        if (serverList != null && serverList.length() != 0) {
                            for (int i = 0; i < serverList.length(); i++) {
                                ServerListModel pojo = new ServerListModel();

                                // If a field is missing, the remaining setters are skipped, but
                                // the partly filled pojo is still added below.
                                try {
                                    pojo.setServerName(String.valueOf(serverList.getJSONObject(i).get("server_name")));

                                    pojo.setFlagURL(String.valueOf(serverList.getJSONObject(i).get("flag")));

                                    pojo.setServerIP(String.valueOf(serverList.getJSONObject(i).get("server_ip")));

                                    pojo.setServerPort_OpenVPN(String.valueOf(serverList.getJSONObject(i).get("server_port")));

                                    pojo.setType(String.valueOf(serverList.getJSONObject(i).get("server_category")));

                                    pojo.setOVPN(String.valueOf(serverList.getJSONObject(i).get("ovpn")));

                                    pojo.setServerEnabledOrDisabled(serverList.getJSONObject(i).getString("server_status"));

                                    pojo.setStatus(serverList.getJSONObject(i).getString("status"));

                                    pojo.setGroupName(groupName);


                                    float latency;
                                    try {
                                        // Each probe runs to completion before the next server, so
                                        // this loop's time grows with the server count. A failed
                                        // probe stores PING_TIMEOUT + 1000, which exceeds
                                        // PING_TIMEOUT, the value the server adapters test before
                                        // showing N/A.
                                        latency = LatencyProbe.forAddress(String.valueOf(serverList.getJSONObject(i).get("server_ip")))
                                                .setTimeout(AppConstants.PING_TIMEOUT).run().getTimeTaken();
                                    } catch (Exception e) {
                                        latency = AppConstants.PING_TIMEOUT + 1000;
                                    }
                                    pojo.setLatency(latency);
                                } catch (Exception ignored) {
                                }

                                response_all.add(pojo);
                            }
                        }

                    }
                    // The dialog is closed only after every server has been probed.
                    dismissLoading();
                    ArrayList<ServerListModel> filteredServerList = new ArrayList<>();
                    for (int i = 0; i < response_all.size(); i++) {
                        String serverName = response_all.get(i).getServerName();
                        String flagUrl = response_all.get(i).getFlagURL();
                        String serverIP = response_all.get(i).getServerIP();
                        String groupName = response_all.get(i).getGroupName();
                        String onlineStatus = response_all.get(i).getStatus();

                        // The constant is on the left, so a null status simply fails the test. For
                        // example, "enabled" with "ONLINE" is kept, and "Enabled" with "Offline"
                        // is dropped.
                        if ("Enabled".equalsIgnoreCase(response_all.get(i).getServerEnabledOrDisabled())
                                && "Online".equalsIgnoreCase(onlineStatus)) {
                            filteredServerList.add(response_all.get(i));
                        }
                    }

                    // FLAG_ACTIVITY_CLEAR_TOP clears activities above LaunchVPN_IKEV2 if it is
                    // already in the task, and finishing this Activity removes the services
                    // screen.
                    if (filteredServerList.size() > 0) {
                        ServerCache.getInstance().setServers(filteredServerList);
                        Intent intent = new Intent(context, LaunchVPN_IKEV2.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                        ((Activity) context).finish();
                    } else {
                        // With no enabled and online server, the user is sent back to login.
                        Toast.makeText(context, "Server is Offline", Toast.LENGTH_SHORT).show();

                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        ((Activity) context).finish();
                    }
                } else {
                    dismissLoading();
                    // Reached when "servers" exists but is null-valued; the message differs from
                    // the one for a non-true success flag below.
                    AppUtils.showToast(context, context.getResources().getString(2131951874));
                }
            } else {
                dismissLoading();
                AppUtils.showToast(context, context.getResources().getString(2131952123));
            }
        } catch (Exception e) {
            // Any exception in parsing, including malformed JSON, closes the dialog and shows the
            // generic message.
            dismissLoading();
            AppUtils.showToast(context, context.getResources().getString(2131951874));
        }
    }

    /**
     * Loading is shown by the dialog that reloadServices opens, so this callback does nothing.
     */
    @Override
    public void onStatusChanged(boolean isLoading) {

    }

    @Override
    public void onFailure(String error) {
        // Closes the dialog and shows the error text as given.
        dismissLoading();
        AppUtils.showToast(context, error);
    }

    @Override
    public int getItemCount() {
        return services != null ? services.size() : 0;
    }

    /**
     * Children are removed before their parent because File.delete does not remove a directory
     * that still has entries; delete results are not checked.
     */
    public void deleteRecursively(File directory) {
        if (directory.isDirectory()) {
            for (File child : directory.listFiles()) {
                deleteRecursively(child);
            }
        }
        directory.delete();
    }

    /**
     * The null check covers a call before showLoading ever succeeded; errors while dismissing are
     * swallowed.
     */
    public void dismissLoading() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Styles each row by its service; if the list is empty, the row is left unbound.
     */
    public void bindServiceView(final ServiceViewHolder holder, final int position) {
        if (services != null && services.size() > 0) {

            // The title is set only when products and a non-empty title exist; otherwise the
            // layout's text stays.
            if (((getServicesPojo)services.get(position)).getProducts() != null && ((getServicesPojo)services.get(position)).getProducts().getTitle() != null
                    && !((getServicesPojo)services.get(position)).getProducts().getTitle().isEmpty()) {
                holder.titleText.setText(((getServicesPojo)services.get(position)).getProducts().getTitle());
            }

            if (services.get(position) != null && ((getServicesPojo)services.get(position)).getNextDueDate() != null
                    && !((getServicesPojo)services.get(position)).getNextDueDate().isEmpty()) {
                // For example, a due date value X shows as "Due on X".
                holder.dueDateText.setText("Due on " + ((getServicesPojo)services.get(position)).getNextDueDate());
            }

            // Default styling comes first; the row whose id equals selectedServiceId then gets the
            // second colour and background.
            holder.statusText.setTextColor(Color.parseColor("#82f07d"));
            holder.statusText.setBackgroundResource(2131231180);

            try {
                // A null id throws, is caught, and the row keeps the default styling.
                if (selectedServiceId.equals(((getServicesPojo)services.get(position)).getId().toString())) {
                    holder.statusText.setTextColor(Color.parseColor("#04a515"));
                    holder.statusText.setBackgroundResource(2131231179);
                }
            } catch (Exception ignored) {

            }

            holder.itemLayout.setOnFocusChangeListener(new ServiceFocusListener(holder.itemLayout, context));
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The editor is saved with apply, which commits asynchronously.
                    // selectedServiceId is not updated here, so the highlighted row stays as it
                    // was loaded until a new adapter is made.
                    if (prefsEditor != null) {
                        prefsEditor.putString("service_id", ((getServicesPojo)services.get(position)).getId().toString());
                        prefsEditor.putString("active_user_id", ((getServicesPojo)services.get(position)).getUserId().toString());
                        prefsEditor.apply();
                    }

                    // The selection is stored in ServiceManager before the reload, so LoginTask
                    // can read it during the reload.
                    ServiceManager.getInstance().setSelectedService(((getServicesPojo)services.get(position)));

                    ServiceAdapter.this.reloadServices();
                }
            });
        }
    }

    /**
     * Opens the dialog, then starts a fresh LoginTask whose results come back to onSuccessResponse
     * or onFailure.
     */
    private void reloadServices() {
        showLoading();

        task = new LoginTask(context);
        task.setListener(this);
        task.start();
    }

    @Override
    public ServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row.
        View view = LayoutInflater.from(context).inflate(2131558438, parent, false);
        return new ServiceViewHolder(view);
    }

    /**
     * Each call replaces loadingDialog, so dismissLoading closes only the most recent dialog.
     * Failures, such as a context that cannot show a window, are swallowed.
     */
    public void showLoading() {
        try {
            loadingDialog = new ProgressDialog(context);
            loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            loadingDialog.setMessage("Loading. Please wait...");
            loadingDialog.setIndeterminate(true);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.show();
        } catch (Exception e) {
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates ServiceViewHolder.
        bindServiceView((ServiceViewHolder) holder, position);
    }

    public static class ServiceViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView dueDateText;
        public TextView statusText;
        public RelativeLayout itemLayout;
        public CardView cardView;

        public ServiceViewHolder(View view) {
            super(view);
            this.titleText = view.findViewById(R.id.titleText);
            this.itemLayout = view.findViewById(R.id.itemLayout);
            this.cardView = view.findViewById(R.id.cardView);
            this.dueDateText = view.findViewById(R.id.dueDateText);
            this.statusText = view.findViewById(R.id.statusText);
            // Holders are not reused, so each row's status styling starts from the layout.
            setIsRecyclable(false);
        }
    }


    /**
     * Both branches set the same drawable, so focus leaves the row's look unchanged after the
     * first change.
     */
    public static class ServiceFocusListener implements View.OnFocusChangeListener {
        public Context context;
        public View view;

        public ServiceFocusListener(View view, Context context) {
            this.view = view;
            this.context = context;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus) {
                view.setBackground(context.getResources().getDrawable(2131231164));
            } else if (!hasFocus) {
                view.setBackground(context.getResources().getDrawable(2131231164));
            }
        }
    }
}
