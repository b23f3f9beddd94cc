/*
 * Renders the same server rows as FilterableServerAdapter, without search. The constructor keeps
 * the passed list by reference, copies it into serverSnapshot and fetches both VPN handles from
 * ServerCache. bindServerView fills each row from a ServerListModel, and taps go to
 * ServerSelectedListener. Here the focus listener switches between two drawables and records no
 * position.
 */
package app.ui.adapters;

import app.vpn.ServerCache;

import android.content.Context;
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

import java.util.ArrayList;

import org.strongswan.android.logic.VpnStateService;

import utils.AppConstants;
import utils.AppUtils;

public class ServerAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Held by reference; changes the caller makes to this list show after the next notify.
     */
    public ArrayList servers;
    public ArrayList sourceServers = new ArrayList();
    public ArrayList filteredServers = new ArrayList();
    /**
     * Copy of the list at construction time.
     */
    public ArrayList serverSnapshot = new ArrayList();
    public ServerSelectedListener listener;
    public Context displayContext;
    public IOpenVPNServiceInternal vpnManager;
    public VpnStateService vpnStateService;

    /**
     * The VPN handles are read once; if one is null here, bindServerView skips that backend's
     * connected check.
     */
    public ServerAdapter(Context context, ArrayList servers, ServerSelectedListener listener) {
        this.context = context;
        this.servers = servers;
        this.listener = listener;
        this.serverSnapshot.addAll(servers);
        this.displayContext = context;
        vpnManager = ServerCache.getInstance().getOpenVpnService();
        vpnStateService = ServerCache.getInstance().getVpnStateService();
    }

    /**
     * CONNECTING counts as connected, so the row is marked while a strongSwan connection is still
     * being set up.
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
        // A null list reports zero rows.
        return servers != null ? servers.size() : 0;
    }

    /**
     * position is used directly as an index into servers and must be in range; an empty list binds
     * nothing.
     */
    public void bindServerView(final ServerViewHolder holder, final int position) {
        if (servers != null && servers.size() > 0) {

            ServerListModel server = (ServerListModel) servers.get(position);

            final String serverName = server.getServerName();
            final String serverFlagUrl = server.getFlagURL();
            final String serverIP = server.getServerIP();
            final String serverFilePath = server.getServerFilePath();
            final float latency = server.getLatency();

            final String status = server.getStatus();

            if (serverName != null && !serverName.isEmpty()) {
                holder.nameText.setText(serverName);
                holder.nameText.setSelected(true);
            }

            // Hidden first, then shown only when name and IP both equal the ones in AppConstants
            // and either the OpenVPN status or the strongSwan state reports it active.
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

            // 0 means unmeasured and shows N/A. Up to 100 and from 100 to 200 get separate icons,
            // and above PING_TIMEOUT shows N/A. All other values take the third icon. For example,
            // 87.9 shows "87ms" with the first icon.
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
                // Image load errors are swallowed so the row still binds.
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
                } catch (Exception ignored) {

                }
            }

            // The listener gets the live list and the position captured at bind time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onServerSelected(holder, servers, position);
                }
            });

            // A new listener is attached on each bind; it holds only the context used to load its
            // drawables.
            holder.itemLayout.setOnFocusChangeListener(new ServerFocusListener(holder.itemLayout, displayContext));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns ServerViewHolder.
        bindServerView((ServerViewHolder) holder, position);
    }

    @Override
    public ServerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This is the same layout resource the filterable adapter inflates, with attachToRoot
        // false because RecyclerView adds the row.
        View view = LayoutInflater.from(context).inflate(2131558574, parent, false);
        return new ServerViewHolder(view);
    }

    public interface ServerSelectedListener {
        void onServerSelected(ServerViewHolder viewHolder, ArrayList servers, int position);
    }

    public static class ServerViewHolder extends RecyclerView.ViewHolder {
        /**
         * Typed as ImageView, which also accepts a CircleImageView in the layout.
         */
        public ImageView flagImage;
        public TextView nameText;
        public TextView latencyText;
        public ImageView connectedIcon;
        public ImageView signalIcon;
        public ConstraintLayout itemLayout;

        public ServerViewHolder(View view) {
            super(view);
            this.flagImage = view.findViewById(R.id.flagImage);
            this.nameText = view.findViewById(R.id.nameText);
            this.latencyText = view.findViewById(R.id.latencyText);
            this.connectedIcon = view.findViewById(R.id.connectedIcon);
            this.signalIcon = view.findViewById(R.id.signalImage);
            this.itemLayout = view.findViewById(R.id.itemLayout);
            // Holders are not reused, so a row never shows a previous server's icon state.
            setIsRecyclable(false);
        }
    }

    /**
     * Focus gains and losses each set their own background drawable.
     */
    public static class ServerFocusListener implements View.OnFocusChangeListener {
        public Context context;
        public View view;

        public ServerFocusListener(View view, Context context) {
            this.view = view;
            this.context = context;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus) {
                view.setBackground(context.getResources().getDrawable(2131231210));
            } else if (!hasFocus) {
                view.setBackground(context.getResources().getDrawable(2131231204));
            }
        }
    }
}
