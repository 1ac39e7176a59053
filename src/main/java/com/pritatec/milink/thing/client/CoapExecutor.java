/*
 * Sends commands over CoAP through Californium and keeps observe relations alive. A lazily created
 * singleton installs a shared default endpoint with tuned retransmission. Every send then builds a
 * fresh CoapClient for the command's URI, and that client uses the default endpoint. Commands go
 * out as blocking or asynchronous POSTs of the payload, or as observe GETs tracked by URI so they
 * can be re-registered, cancelled one at a time, or all cancelled in release. Asynchronous errors
 * are reported through the listener and then replace the default endpoint, at most once every
 * three seconds.
 */
package com.pritatec.milink.thing.client;

import android.os.SystemClock;
import android.text.TextUtils;

import com.pritatec.milink.constant.ErrorCode;
import com.pritatec.milink.thing.MiConfig;
import com.pritatec.milink.thing.entities.MiResponse;
import com.pritatec.milink.thing.utils.LogUtils;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.eclipse.californium.core.CoapClient;
import org.eclipse.californium.core.CoapHandler;
import org.eclipse.californium.core.CoapObserveRelation;
import org.eclipse.californium.core.CoapResponse;
import org.eclipse.californium.core.coap.Request;
import org.eclipse.californium.core.coap.Token;
import org.eclipse.californium.core.config.CoapConfig;
import org.eclipse.californium.core.network.CoapEndpoint;
import org.eclipse.californium.core.network.EndpointManager;
import org.eclipse.californium.elements.config.Configuration;

/**
 * coap 执行器，负责处理 coap 通道对应的命令
 */
public class CoapExecutor {

    private static volatile CoapExecutor mCoapExecutor;

    /**
     * Observe relations keyed by request URI, one per URI; a newer observe on the same URI
     * replaces the older entry.
     */
    private Map<String, CoapObserveRelation> mObserveMap = new ConcurrentHashMap<>();

    private Configuration mConfiguration;

    public static CoapExecutor getInstance() {
        if (null == mCoapExecutor) {
            synchronized (CoapExecutor.class) {
                if (null == mCoapExecutor) {
                    mCoapExecutor = new CoapExecutor();
                }
            }
        }
        return mCoapExecutor;
    }

    private CoapExecutor() {
        // The CoAP definitions must be registered before Configuration.getStandard reads them.
        CoapConfig.register();

        // Each retransmit waits between 3000 and 3600 ms (the timeout times the 1.2 random
        // factor). The scale of 1 stops that wait from growing on each retry. Two retransmits
        // allow three sends in all before the exchange fails.
        mConfiguration = Configuration.getStandard()
                .set(CoapConfig.ACK_TIMEOUT, 3000, TimeUnit.MILLISECONDS)
                .set(CoapConfig.ACK_INIT_RANDOM, 1.2f)
                .set(CoapConfig.ACK_TIMEOUT_SCALE, 1.f)
                .set(CoapConfig.MAX_RETRANSMIT, 2);

        CoapEndpoint endpoint = new CoapEndpoint.Builder().setConfiguration(mConfiguration).build();
        // Installed as the default so that the clients created in the methods below use this
        // configuration.
        EndpointManager.getEndpointManager().setDefaultEndpoint(endpoint);
    }

    /**
     * Cancels every tracked observation, sending a cancel to each device, then forgets them all; a
     * later observe starts from scratch.
     */
    public void release() {
        for (CoapObserveRelation relation : mObserveMap.values()) {
            if (null != relation) {
                relation.proactiveCancel();
            }
        }
        mObserveMap.clear();
    }

    public boolean ping(String ipAddr, long timeout) {
        // Pings the default CoAP port directly; no command URI or configured port is involved.
        CoapClient client = new CoapClient("coap", ipAddr, MiConfig.COAP_PORT);
        return client.ping(timeout);
    }

    /**
     * Blocks until the response or a failure arrives. With no URI it returns status 103 without
     * sending, and any thrown exception becomes status 1.
     */
    public MiResponse post(BaseCommand cmd) {
        MiResponse miResponse;
        try {
            if (TextUtils.isEmpty(cmd.getUri())) {
                miResponse = MiResponse.create(cmd.getCmd(), ErrorCode.DESTINATION);
            } else {
                Request request = Request.newPost()
                        .setURI(cmd.getUri())
                        .setPayload(cmd.getPayload());
                request.setConfirmable(cmd.isCon());

                LogUtils.prettyPrint("send request", request);

                CoapClient client = new CoapClient(request.getURI());
                CoapResponse response = client.advanced(request);

                LogUtils.prettyPrint("receive response", response);

                miResponse = MiResponse.fromCoAP(response);
            }
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            miResponse = MiResponse.create(cmd.getCmd(), 1);
        }

        return miResponse;
    }

    /**
     * Returns 0 once the request is handed off, not when it succeeds; the outcome reaches the
     * listener through CoapHandlerImpl. A return of 103 means there was no URI and nothing was
     * sent.
     */
    public int post(BaseCommand cmd, final MiRespondListener listener) {
        if (TextUtils.isEmpty(cmd.getUri())) {
            return ErrorCode.DESTINATION;
        }

        Request request = Request.newPost()
                .setURI(cmd.getUri())
                .setPayload(cmd.getPayload());
        request.setConfirmable(cmd.isCon());

        LogUtils.prettyPrint("send request", request);

        CoapHandlerImpl handler = new CoapHandlerImpl(cmd.getCmd(), listener);
        CoapClient client = new CoapClient(request.getURI());
        client.advanced(handler, request);
        return 0;
    }

    public int observe(BaseCommand cmd, final MiRespondListener listener) {
        if (TextUtils.isEmpty(cmd.getUri())) {
            return ErrorCode.DESTINATION;
        }

        CoapObserveRelation relation = mObserveMap.get(cmd.getUri());
        // A live relation for the same URI is re-registered instead of opening a second one. If
        // re-registration fails, the relation is cancelled locally and a new observe is issued
        // below. An exception also falls through to that new observe.
        if (null != relation && !relation.isCanceled()) {
            try {
                if (relation.reregister()) {
                    LogUtils.d("reobserve: {}", cmd.getUri());
                    return 0;
                } else {
                    relation.reactiveCancel();
                }
            } catch (Exception e) {
                LogUtils.prettyPrint(e);
            }
        }

        Request request = Request.newGet()
                .setURI(cmd.getUri())
                .setObserve();
        byte[] token = cmd.getToken();
        if (null != token) {
            // CoAP tokens hold at most 8 bytes, so longer tokens are cut to their first 8; a
            // 16-byte MD5 token from EventCommand keeps bytes 0 to 7. A null or empty token leaves
            // the choice to Californium.
            if (0 < token.length) {
                request.setToken(Token.fromProvider(Arrays.copyOfRange(token, 0, Math.min(token.length, 8))));
            }
        }
        request.setConfirmable(cmd.isCon());

        LogUtils.prettyPrint("send observe", request);

        CoapHandlerImpl handler = new CoapHandlerImpl(cmd.getCmd(), listener);
        CoapClient client = new CoapClient(request.getURI());
        relation = client.observe(request, handler);
        // Overwrites any earlier relation stored under this URI.
        mObserveMap.put(cmd.getUri(), relation);
        return 0;
    }

    public int unobserve(BaseCommand cmd) {
        if (TextUtils.isEmpty(cmd.getUri())) {
            return ErrorCode.DESTINATION;
        }

        LogUtils.cancelObserve(cmd.getUri());

        // A missing entry is tolerated: the entry is removed either way and 0 is still returned.
        CoapObserveRelation relation = mObserveMap.get(cmd.getUri());
        if (null != relation) {
            relation.proactiveCancel();
        }
        mObserveMap.remove(cmd.getUri());

        return 0;
    }

    /**
     * Uptime of the last rebind, read by rebindEndpoint to throttle replacements.
     */
    private volatile long rebindTimestamp = 0;

    private synchronized void rebindEndpoint() {
        // Rebinds at most once per 3000 ms of uptime. A burst of ten errors within one second
        // therefore creates one new endpoint, not ten.
        if (SystemClock.uptimeMillis() - rebindTimestamp > 3000) {
            LogUtils.d("rebind coap endpoint!");
            CoapEndpoint endpoint = new CoapEndpoint.Builder().setConfiguration(mConfiguration).build();
            EndpointManager.getEndpointManager().setDefaultEndpoint(endpoint);
            rebindTimestamp = SystemClock.uptimeMillis();
        }
    }

    /**
     * Adapts Californium callbacks to MiRespondListener, keeping the command name so that
     * responses lacking one can be labelled.
     */
    private class CoapHandlerImpl implements CoapHandler {
        private String mCmd;
        private MiRespondListener mListener;

        public CoapHandlerImpl(String cmd, MiRespondListener listener) {
            this.mCmd = cmd;
            this.mListener = listener;
        }

        @Override
        public void onLoad(CoapResponse response) {
            LogUtils.prettyPrint("receive response", response);

            if (null != mListener) {
                MiResponse miResponse = MiResponse.fromCoAP(response);
                // A response without a cmd takes the command's name. If the command has none
                // either, as with EventCommand, the response is dropped without calling the
                // listener.
                if (TextUtils.isEmpty(miResponse.getCmd())) {
                    if (TextUtils.isEmpty(mCmd)) {
                        return;
                    } else {
                        miResponse.setCmd(mCmd);
                    }
                }
                mListener.onRespond(miResponse);
            }
        }

        @Override
        public void onError() {
            if (null != mListener) {
                // A failure is reported as status 136 under the original command name.
                MiResponse response = MiResponse.create(mCmd, ErrorCode.TIMEOUT);
                mListener.onRespond(response);
            }
            // 当发生异常错误时，要在下次命令执行前进行校正
            rebindEndpoint();
        }
    }
}
