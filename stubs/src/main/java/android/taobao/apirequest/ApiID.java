// Stand-in for the old network SDK's handle of a running call (android.taobao.apirequest.ApiID, in no part): the
// call's future and connector, its settings and helper, and the server's task id of an asynchronous mtop call.
package android.taobao.apirequest;

import java.util.concurrent.Future;

public class ApiID {

    public ApiProperty m_apiProperty;
    public ConnectorHelper m_mtopConnectorHelper;
    final Future<ApiResult> future;
    final ApiConnector connector;
    private String taskId;

    public ApiID() {
        this(null, null);
    }

    public ApiID(Future<ApiResult> future, ApiConnector connector) {
        this.future = future;
        this.connector = connector;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
