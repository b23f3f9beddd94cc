/*
 * Shows a searchable list of VPN servers, marks the server in use and grades each row by its
 * stored latency. The constructor copies the passed list into serverSnapshot and keeps the passed
 * list itself as servers. filter() matches on a background thread, then on the UI thread it
 * rewrites servers in place, switches the empty view and calls notifyDataSetChanged.
 * bindServerView fills each row from a ServerListModel. Taps go to FilterServerSelectedListener,
 * and focus changes write the static selectedPosition.
 */
package app.ui.adapters;

import app.vpn.ServerCache;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valtavo.iconicvpn.R;
import com.valtavo.iconicvpn.model.ServerListModel;

import de.blinkt.openvpn.core.IOpenVPNServiceInternal;
import de.blinkt.openvpn.core.VpnStatus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.strongswan.android.logic.VpnStateService;

import utils.AppConstants;
import utils.AppUtils;

public class FilterableServerAdapter extends RecyclerView.Adapter {

    /**
     * Length of the query most recently passed to filter; it is written from the background
     * thread.
     */
    public int queryLength;
    public Context context;
    /**
     * Held by reference, so filter() changes the caller's own list in place.
     */
    public ArrayList servers;
    /**
     * Search pool, filled from serverSnapshot only while it is empty, on the first non-empty
     * query.
     */
    public ArrayList sourceServers = new ArrayList();
    public ArrayList filteredServers = new ArrayList();
    /**
     * Copy taken in the constructor; an empty query restores servers from it.
     */
    public ArrayList serverSnapshot = new ArrayList();
    public FilterServerSelectedListener listener;
    public Context displayContext;
    public IOpenVPNServiceInternal vpnManager;
    public VpnStateService vpnStateService;
    /**
     * Static, so it is shared by every instance. FilterServerFocusListener writes the last focused
     * row's position here, and getSelectedPosition reads it.
     */
    public static int selectedPosition = 0;

    /**
     * Both VPN handles are fetched once here from ServerCache; a null handle makes bindServerView
     * skip that backend's connected check.
     */
    public FilterableServerAdapter(Context context, ArrayList servers, FilterServerSelectedListener listener) {
        this.context = context;
        this.servers = servers;
        this.listener = listener;
        this.serverSnapshot.addAll(servers);
        this.displayContext = context;
        vpnManager = ServerCache.getInstance().getOpenVpnService();
        vpnStateService = ServerCache.getInstance().getVpnStateService();
    }

    /**
     * CONNECTING counts the same as CONNECTED, so the connected icon already shows while a
     * strongSwan connection is being set up.
     */
    private boolean isVpnConnected() {
        if (vpnStateService == null) {
            return false;
        }
        return vpnStateService.getState() == VpnStateService.State.CONNECTED
                || vpnStateService.getState() == VpnStateService.State.CONNECTING;
    }

    @Override
    public int getItemCount() {
        return servers != null ? servers.size() : 0;
    }

    /**
     * Each call starts its own thread, so calls that overlap can finish in any order, and the last
     * one to reach the UI thread decides the list. displayContext must be an Activity for the
     * runOnUiThread cast. Matching is a case-insensitive substring test on server name or group
     * name. For example, the query "ger" keeps a server whose group is "Germany".
     */
    public void filter(CharSequence query, final TextView emptyView, final RecyclerView connectivityLayout, final RecyclerView recyclerView) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // This local list shadows the field of the same name, which is left untouched.
                final ArrayList filteredServers = new ArrayList();
                // query must be non-null, because length() is read before the isEmpty check below.
                FilterableServerAdapter.this.queryLength = query.length();
                if (filteredServers != null) {
                    filteredServers.clear();
                }

                if (TextUtils.isEmpty(query)) {
                    filteredServers.addAll(serverSnapshot);
                } else {
                    ServerListModel pojo;
                    // Locks the pool while it is filled, so two filter threads racing on the first
                    // search do not both copy the snapshot into it.
                    synchronized (sourceServers) {
                        if (sourceServers != null && sourceServers.size() == 0) {
                            sourceServers.addAll(serverSnapshot);
                        }
                    }

                    if (sourceServers != null) {
                        for (int i = 0; i < sourceServers.size(); i++) {
                            try {
                                // A row whose name or group is null, or which is not a
                                // ServerListModel, throws inside the try and is skipped without
                                // notice.
                                pojo = (ServerListModel) sourceServers.get(i);
                                if (pojo.getServerName().toLowerCase().contains(query.toString().toLowerCase())
                                || pojo.getGroupName().toLowerCase().contains(query.toString().toLowerCase())) {
                                    filteredServers.add(sourceServers.get(i));
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }

                ((Activity) displayContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The else-if condition is true whatever the size of the result, so any
                        // non-empty query replaces servers with its matches, even when there are
                        // none.
                        if (TextUtils.isEmpty(query)) {
                            servers.clear();
                            servers.addAll(serverSnapshot);
                        } else if (!filteredServers.isEmpty() || filteredServers.isEmpty()) {
                            servers.clear();
                            servers.addAll(filteredServers);
                        }

                        // With no rows the empty view shows and both lists hide; with rows,
                        // connectivityLayout shows, and recyclerView is hidden in both branches.
                        if (servers != null && servers.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            connectivityLayout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                            connectivityLayout.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                        // A full refresh is used because the whole contents of servers were
                        // replaced.
                        notifyDataSetChanged();
                    }
                });
            }
        }).start();

    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * position indexes servers directly, so it must be below servers.size(); an empty list binds
     * nothing.
     */
    public void bindServerView(final FilterableServerViewHolder holder, final int position) {
        if (servers != null && servers.size() > 0) {

            ServerListModel server = (ServerListModel) servers.get(position);

            final String serverName = server.getServerName();
            final String serverFlagUrl = server.getFlagURL();
            final String serverIP = server.getServerIP();
            final String serverFilePath = server.getServerFilePath();
            final float latency = server.getLatency();

            // setSelected(true) lets the name scroll if the layout uses marquee ellipsizing. A
            // null or empty name leaves the layout's default text.
            if (serverName != null && !serverName.isEmpty()) {
                holder.nameText.setText(serverName);
                holder.nameText.setSelected(true);
            }

            // The icon is hidden first, then shown only for the server whose name and IP both
            // equal the ones in AppConstants, and only if either the OpenVPN status or the
            // strongSwan state reports it active.
            holder.connectedIcon.setVisibility(View.GONE);
            if (serverName != null && serverIP != null) {
                if (serverName.equals(AppConstants.serverName) &&
                        serverIP.equals(AppConstants.serverIp)) {
                    if (vpnManager != null && VpnStatus.isVPNActive()) {
                        holder.connectedIcon.setVisibility(View.VISIBLE);
                    }
                    if (vpnStateService != null && isVpnConnected()) {
                        holder.connectedIcon.setVisibility(View.VISIBLE);
                    }
                }
            }

            // 0 is read as unmeasured and shows N/A. Values up to 100 and from 100 to 200 each get
            // their own icon, and values above PING_TIMEOUT show N/A. Everything else, including
            // negative values, takes the third icon. The cast truncates, so 150.7 shows "150ms".
            // The N/A branches change only the text.
            if (latency != 0) {
                if (latency > 0 && latency <= 100) {
                    holder.latencyText.setText((int) latency + "ms");
                    holder.latencyText.setTextColor(displayContext.getResources().getColor(2131099738));
                    holder.signalIcon.setImageResource(2131231000);
                } else if (latency > 100 && latency <= 200) {
                    holder.latencyText.setText((int) latency + "ms");
                    holder.latencyText.setTextColor(displayContext.getResources().getColor(2131099738));
                    holder.signalIcon.setImageResource(2131231047);
                } else if (latency > AppConstants.PING_TIMEOUT) {
                    holder.latencyText.setText("N/A");
                } else {
                    holder.latencyText.setText((int) latency + "ms");
                    holder.latencyText.setTextColor(displayContext.getResources().getColor(2131099738));
                    holder.signalIcon.setImageResource(2131231031);
                }
            } else {
                holder.latencyText.setText("N/A");
            }

            if (serverFlagUrl != null && !serverFlagUrl.isEmpty()) {
                // A failed image load is swallowed, so the rest of the row still binds.
                try {
                    if (serverFlagUrl.contains("http://") || serverFlagUrl.contains("https://")) {
                        AppUtils.loadImage(displayContext, serverFlagUrl,
                                holder.flagImage);
                    } else {
                        // Flag URLs without a scheme get an https prefix
                        String url = "https:" + serverFlagUrl;
                        AppUtils.loadImage(displayContext, url,
                                holder.flagImage);
                    }
                } catch (Exception e) {
                }
            }

            // The listener gets the live servers list and the position at bind time, so after a
            // filter the position indexes the filtered contents.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onServerSelected(holder, servers, position);
                }
            });

            // Each row's listener carries its own position, which it copies into the static
            // selectedPosition on focus.
            holder.itemLayout.setOnFocusChangeListener(new FilterServerFocusListener(holder.itemLayout, displayContext, position));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates FilterableServerViewHolder.
        bindServerView((FilterableServerViewHolder) holder, position);
    }

    @Override
    public FilterableServerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(2131558574, parent, false);
        return new FilterableServerViewHolder(view);
    }

    /**
     * Receives the tapped holder, the list as currently shown and the tapped index.
     */
    public interface FilterServerSelectedListener {
        void onServerSelected(FilterableServerViewHolder viewHolder, ArrayList servers, int position);
    }

    public static class FilterableServerViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView flagImage;
        public TextView nameText;
        public TextView latencyText;
        public ImageView connectedIcon;
        public ImageView signalIcon;
        public ConstraintLayout itemLayout;

        public FilterableServerViewHolder(View view) {
            super(view);
            this.flagImage = view.findViewById(R.id.flagImage);
            this.nameText = view.findViewById(R.id.nameText);
            this.latencyText = view.findViewById(R.id.latencyText);
            this.connectedIcon = view.findViewById(R.id.connectedIcon);
            this.signalIcon = view.findViewById(R.id.signalImage);
            this.itemLayout = view.findViewById(R.id.itemLayout);
            // With recycling off, RecyclerView does not reuse these holders, so a row does not
            // carry over another server's icon or text.
            setIsRecyclable(false);
        }
    }

    /**
     * Both branches set the same drawable, so the only effect that depends on focus is recording
     * the position.
     */
    public static class FilterServerFocusListener implements View.OnFocusChangeListener {
        public Context context;
        public int position;
        public View view;

        public FilterServerFocusListener(View view, Context context, int position) {
            this.view = view;
            this.context = context;
            this.position = position;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus) {
                view.setBackground(context.getResources().getDrawable(2131231164));
                FilterableServerAdapter.selectedPosition = this.position;
            } else if (!hasFocus) {
                view.setBackground(context.getResources().getDrawable(2131231164));
            }
        }
    }
}
