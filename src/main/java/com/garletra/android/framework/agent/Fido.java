package com.garletra.android.framework.agent;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;

import com.garletra.android.framework.Version;
import com.garletra.android.framework.agent.api.AgentAPI;
import com.garletra.android.framework.agent.api.MfacOut;
import com.garletra.android.framework.agent.api.NotifyResultIn;
import com.garletra.android.framework.agent.api.OstpIn;
import com.garletra.android.framework.agent.api.OstpOut;
import com.garletra.android.framework.agent.api.ResultType;
import com.garletra.android.framework.service.IFidoService;
import com.garletra.android.framework.types.JsonObjectAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * Main implementation of the FIDO client (Fido mobile agent). This class provides mobile rich
 * client applications, which consume FIDO Core, with a minimum programming interface.
 *
 */
public class Fido
{
    // allow access from inner classes and objects

    private static Fido mFido = null;
    private static Context mContext = null;

    private Connection mFidoConnection;
    Object mLock;
    private Handler mFidoReconnectedHandler;

    private volatile boolean processInProgress;
    private volatile boolean processIsCanceled;
    private Object cancelLock;

    private static ResultType[] mResultTypeValues = ResultType.values();

    private Fido()
    {
        processInProgress  = false;
        processIsCanceled  = false;
        cancelLock         = new Object();

        mFidoConnection = null;   // Service not yet connected
        mLock           = new Object();

        // Wakes up the thread waiting in fido() once the service is bound again
        mFidoReconnectedHandler = new Handler()
        {
            @Override
            public void handleMessage(final Message msg)
            {
                synchronized (mLock) {
                    mLock.notify();
                }
            }
        };
    }

    static class Connection
    {
        IFidoService    mFidoService           = null;
        private ServiceConnection mServiceConnection = null;

        private Context mContext = null;

        private Connection(final Context context, final Handler handler) throws ServiceException
        {
            // Don't connect if we got bad parameters
            if ((handler == null) || (context == null))
                throw new ServiceException("Invalid parameter exception");

            mContext = context;

            // note than mFidoService can be null
            mFidoService = null;

            // ServiceConnection encapsulates the connection between the app and the Fido service
            mServiceConnection = new ServiceConnection()
            {
                @Override
                public void onServiceConnected(final ComponentName className, final IBinder service)
                {
                    mFidoService = IFidoService.Stub.asInterface(service);
                    //send a message to Fido which will notify the app that the
                    //it is bound to the Fido service ... similar in concept to a call-back
                    handler.sendEmptyMessage(0);
                }

                @Override
                public void onServiceDisconnected(final ComponentName className)
                {
                    mFidoService = null;
                }
            };
        }

        private boolean bindService(final String packageName) {
            final Intent i = new Intent(IFidoService.class.getName()).setPackage(packageName);
            return mContext.bindService(i, mServiceConnection, Context.BIND_AUTO_CREATE);
        }

        private void unbindService() {
            try {
                mContext.unbindService(mServiceConnection);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            mFidoService = null;
        }

        private ResultType sendXmlCommand(List<String> xmlMessage) throws ServiceException, RequestException
        {
            try
            {
                return validate(mFidoService.processXmlCommand(xmlMessage), (xmlMessage.size() > 1) ? xmlMessage.get(1) : null);
            }
            catch (RemoteException e)
            {
                // The remote exception means that the Fido service process has crashed
                // or closed the connection, so drop the connection.
                mFido.uninit();
                throw new ServiceException("Remote exception");
            }
            catch (NullPointerException e)
            {
                // This means FidoService disconnected or dead. Client has to retry!
                mFido.uninit();
                throw new ServiceException("Null pointer exception");
            }
        }

        // This function is used to validate serialized FidoService results or raise exceptions. If
        // the result value is invalid we throw a ServiceException exception that the clients must
        // handle.
        private ResultType validate(final int result, final String validateStr) throws ServiceException, RequestException
        {
            final String errorMessage = (validateStr != null) ? validateStr : "Validate string is null";

            // Translate the result code to a ResultType enum value
            if ((result >= 0) && (result < mResultTypeValues.length))
            {
                final ResultType resultType = mResultTypeValues[result];

                // If the validation string is null throw a ServiceException
                if (validateStr == null)
                    throw new ServiceException(errorMessage);

                return resultType;
            }

            if (result == mResultTypeValues.length)
                throw new RequestException(errorMessage);  // The call failure was due to bad params
            else
                throw new ServiceException(errorMessage);  // The service returned a bad result
        }
    }

    public static Fido Instance()
    {
        if (mFido == null) {
            mFido = new Fido();
        }
        return mFido;
    }

    @SuppressWarnings("deprecation")
    public ResultType init(final Context context, final Handler handler)
    {
        ResultType result = ResultType.NOT_INSTALLED;

        if(mContext == null)
        {
            mContext = context;
        }
        else if (!mContext.equals(context))
        {
            uninit();
            mContext = context;
        }

        if (mFidoConnection == null)
        {
        	final List<String> serviceNames = new ArrayList<String>();

            switch (Version.checkServiceVersion(context, IFidoService.class.getName(), serviceNames)) {

            case -1:
                result = ResultType.NOT_INSTALLED;
                break;

            case 0:
                try {
                    final Connection connection = new Connection(mContext, handler);

                    if (connection.bindService(serviceNames.get(0))) {
                        mFidoConnection = connection;
                        result = ResultType.SUCCESS;
                    }
                } catch (Fido.ServiceException e) {
                    mFido.uninit();
                }
                break;

            case 1:
                result = ResultType.NOT_COMPATIBLE;
                break;

            default:
                throw new EnumConstantNotPresentException(null, "service version returned illegal state");
            }
        }
        else  // The connection has already been established
        {
            // Connection is already established, so just notify the caller
            handler.sendEmptyMessage(0);
            result = ResultType.SUCCESS;
        }

        return result;
    }

    public void uninit()
    {
        if(mFidoConnection != null)
        {
            mFidoConnection.unbindService();
        }
        mFidoConnection = null;
    }

    public Response process(final OstpIn dataIn, final String processOrigin, final String serverInfo) throws ServiceException, RequestException
    {
        final Gson gson = JsonObjectAdapter.GsonBuilder().create();
        final AgentAPI agentIn = new AgentAPI();
 
        agentIn.Op = AgentAPI.OpType.OSTP.name();

        agentIn.Origin              = processOrigin;

        OstpIn ostpRequest = new OstpIn();

        // Packed payload is the OSTP XML request packaged into a JSON Object
        if (dataIn != null)
        {
            ostpRequest.request            =   dataIn.request;
            ostpRequest.checkPolicyOnly    =   dataIn.checkPolicyOnly;
            ostpRequest.requestParams      =   dataIn.requestParams;
            ostpRequest.deferredCommit     =   dataIn.deferredCommit;
        }
 
        agentIn.ServerInfo = serverInfo;
        agentIn.In = (JsonObject)gson.toJsonTree(ostpRequest);

        // OstpList is a string list which is used as a container. The input parameter is a
        // request string, but also the output parameter is a response when the method returns
        final List<String> ostpList = new ArrayList<String>();
        ostpList.add(gson.toJson(agentIn));

        ResultType status = ResultType.CANCELED;

        try
        {
            // synchronize on process so that we cannot cancel while in process mode
            synchronized (cancelLock) {
                if (processIsCanceled) {
                    processIsCanceled = false;
                    return new Response(status, null);
                }
                processInProgress = true;
            }

            status = fido().sendXmlCommand(ostpList);
        }
        catch (ServiceException e)
        {
            throw e;
        }
        catch (RequestException e)
        {
            throw e;
        }
        finally
        {
            // now cancel should work until next process command
            synchronized (cancelLock) {
                processInProgress = false;
            }
        }

        return new Response(status, ostpList.get(1));
    }

    public String processJson(final String jsonString)
    {
        // Packed payload is the OSTP XML request packaged into a JSON Object
        final List<String> outPayload = new ArrayList<String>();
        outPayload.add(jsonString);

        final Gson gson = JsonObjectAdapter.GsonBuilder().create();
        final AgentAPI agentIn = new AgentAPI();

        try
        {
            // synchronize on process so that we cannot cancel while in process mode
            synchronized (cancelLock) {
                if (processIsCanceled) {
                    processIsCanceled = false;
                    agentIn.Result = ResultType.CANCELED;
                    return gson.toJson(agentIn);
                }
                processInProgress = true;
            }
 
            fido().sendXmlCommand(outPayload);
        }
        catch (ServiceException e)
        {
            agentIn.Result = ResultType.NOT_INSTALLED;
            outPayload.add(1, gson.toJson(agentIn));
        }
        catch (RequestException e)             // This indicates invalid request parameters
        {
            agentIn.Result = ResultType.NOT_INSTALLED;
            outPayload.add(1, gson.toJson(agentIn));
        }
        finally
        {
            synchronized (cancelLock) {
                processInProgress = false;
            }
        }

        return outPayload.get(1);
    }

    public void cancelProcess()
    {
        try
        {
            boolean doCancel;
            // synchronize on process so that we cannot cancel while in process mode
            synchronized (cancelLock) {
                doCancel = processInProgress;
            }

            if (doCancel) {
                // send process cancel command to service
                final Gson gson = JsonObjectAdapter.GsonBuilder().create();
                final AgentAPI agentIn = new AgentAPI();

                agentIn.Op = AgentAPI.OpType.Cancel.name();

                final List<String> outPayload = new ArrayList<String>();
                outPayload.add(gson.toJson(agentIn));

                fido().sendXmlCommand(outPayload);
            }
            else
            {
                // set flag so that the next process call gets cancelled
                synchronized (cancelLock) {
                    processIsCanceled = true;
                }
            }
        }
        catch (ServiceException e)
        {
            // exceptions are ignored for cancel
        }
        catch (RequestException e)
        {
            // exceptions are ignored for cancel
        }
    }

    public void NotifyResponse(String regId, ProcessCallbacks pCallbacks)
    {
        if (regId == null)
            return;

        // Notify TM of the registration id
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        {
            new NotifyTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, regId, pCallbacks);
        }
        else
        {
            new NotifyTask().execute(regId, pCallbacks);
        }
    }
    
    public MfacOut getMFACInfo() throws ServiceException, RequestException
    {
        final Gson gson = JsonObjectAdapter.GsonBuilder().create();
        final AgentAPI agentIn = new AgentAPI();

        agentIn.Op = AgentAPI.OpType.MFAC.name();

        // String list is used a work buffer
        final List<String> inPayload = new ArrayList<String>();
        inPayload.add(gson.toJson(agentIn));

        if (fido().sendXmlCommand(inPayload) == ResultType.SUCCESS)
        {
            final AgentAPI agentOut = gson.fromJson(inPayload.get(1), AgentAPI.class);

            if (agentOut.Out != null)
            {
                return gson.fromJson(agentOut.Out, MfacOut.class);
            }
        }

        return null;
    }

    // Returns the live service connection, rebinding and waiting for it when it was lost
    private Connection fido() throws ServiceException
    {
        if ((mFidoConnection != null && mFidoConnection.mFidoService == null)
                || (mFidoConnection != null && !mFidoConnection.mFidoService.asBinder().pingBinder()))
        {
            mFido.uninit();
        }

        if (mFidoConnection == null)
        {
            synchronized (mLock) {
                try {
                    if (!mFido.init(mContext, mFidoReconnectedHandler).equals(ResultType.SUCCESS)) {
                        throw new InterruptedException();
                    }
                    mLock.wait();
                } catch (InterruptedException e) {
                    throw new ServiceException("Fido not connected");
                }
            }

            if (mFidoConnection == null)
                throw new ServiceException("Fido not connected");
        }

        return mFidoConnection;
    }

    private class NotifyTask extends AsyncTask<Object, Void, ResultType>
    {
        ProcessCallbacks callBack = null;

        @Override
        protected ResultType doInBackground(final Object... params)
        {
            String regId = null;

            if(params.length > 0)
            {
                regId = (String)params[0];
            }

            if(params.length > 1)
            {
                callBack = (ProcessCallbacks)params[1];
            }
            
            try
            {
                final Gson gson = JsonObjectAdapter.GsonBuilder().create();

                final NotifyResultIn notifyIn = new NotifyResultIn();
                notifyIn.regId = regId;
                
                final AgentAPI agentIn = new AgentAPI();
                agentIn.Op = AgentAPI.OpType.NotifyResult.name();
                agentIn.In = (JsonObject)gson.toJsonTree(notifyIn);

                final List<String> inPayload = new ArrayList<String>();
                inPayload.add(gson.toJson(agentIn));

                final ResultType translatedResult = fido().sendXmlCommand(inPayload);
                final Response agentResponse = new Response(translatedResult, inPayload.get(1));

                return agentResponse.status();
            }
            catch (Exception e)
            {
                // any failure is reported as FAILURE
            }

            return ResultType.FAILURE;
        }

        @Override
        protected void onPostExecute(final ResultType result)
        {
            if(callBack != null)
            {
                callBack.NotifyResponseCompleted(result);
            }
        }
    }

    public static class RequestException extends Exception
    {
        private static final long serialVersionUID = 1L;

        private RequestException(final String detailMessage)
        {
            super(detailMessage);
        }
    }

    public static class ServiceException extends Exception
    {
        private static final long serialVersionUID = 1L;

        private ServiceException(final String detailMessage)
        {
            super(detailMessage);
        }
    }

    public static class Response
    {
        private ResultType mStatus;
        private String mMessage = "";
        private List<String> mRegisteredUsers = new ArrayList<String>();
        private List<String> mSyncedRegTokens = new ArrayList<String>();
        private String mResponseParams;
        private String mRegistrationID = null;

        private Response(final ResultType status, final String payload) throws ServiceException
        {
            mStatus = status;

            try
            {
                final Gson gson = JsonObjectAdapter.GsonBuilder().create();

                if(payload != null)
                {
                    // Deserialize the API return object and then
                    // deserialize the payload
                    final AgentAPI agentOut = gson.fromJson(payload, AgentAPI.class);

                    if (agentOut.Out != null)
                    {
                        final OstpOut ostpResult = gson.fromJson(agentOut.Out, OstpOut.class);
                        mMessage          = ostpResult.response;
                        mRegisteredUsers  = ostpResult.registeredUsers;
                        mSyncedRegTokens  = ostpResult.syncedRegTokens;
                        mResponseParams   = ostpResult.responseParams;
                        mRegistrationID   = ostpResult.registrationID;
                    }
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                throw new ServiceException("Failed to parse response");
            }
        }
        /**
         *
         * @return an enumerated result value
         */
        public ResultType status() {
            return mStatus;
        }

        /**
         * @return The message returned from the server
         */
        public String message() {
            return mMessage;
        }

        /**
         * @return List of users returned from a resulting getId response
         */
        public List<String> registeredUserList() {
            return mRegisteredUsers;
        }
        
        /**
         * @return List of synced registeredTokens returned from a resulting getId response
         */
        public List<String> syncedRegTokens() {
            return mSyncedRegTokens;
        }

        /**
         * @return True if the response contains at least one registered user
         */
        public boolean isRegistered() {
            return (mRegisteredUsers != null) && (mRegisteredUsers.size() != 0);
        }

        /**
         * @return Returns the resultant reg info after a successful Identity/Authenticate response occurs
         */
        public String getResponseParams()
        {
            return mResponseParams;
        }

        public void setResponseParams(final String responseParams)
        {
            this.mResponseParams = responseParams;
        }

        public String getRegistrationID()
        {
            return mRegistrationID;
        }
    }
}
