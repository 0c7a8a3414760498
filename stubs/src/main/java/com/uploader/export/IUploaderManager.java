// Stand-in for the upload service's manager.
package com.uploader.export;

import android.content.Context;
import android.os.Handler;

public interface IUploaderManager {
    boolean initialize(Context context, com.uploader.a.a dependency);

    boolean uploadAsync(IUploaderTask task, ITaskListener listener, Handler handler);

    boolean cancelAsync(IUploaderTask task);
}
