/*
 * Deprecated abstract data source whose constructors pass the application, connector helper and
 * page type on to DataSourceImpl.
 */
package android.taobao.datalogic;

import android.app.Application;

@Deprecated
public abstract class ListDataSource extends DataSourceImpl {

    public ListDataSource(ConnectorHelper connectorHanlder,Application env) {
        // Without an explicit page type, 0 is passed.
        super(env,connectorHanlder, 0);
    }

    public ListDataSource(ConnectorHelper connectorHanlder,int pageType,Application env) {
        super(env,connectorHanlder, pageType);
    }
}
