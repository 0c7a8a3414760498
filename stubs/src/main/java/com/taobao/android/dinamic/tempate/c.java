// Stand-in for the Dinamic template engine (a renderer, not in the tree): no template is ever fetched or rendered, so the order kit falls back to its native cell holders.
// A download result: every template asked for failed.
package com.taobao.android.dinamic.tempate;

import java.util.ArrayList;
import java.util.List;

public class c {
    public List<DinamicTemplate> finishedTemplates = new ArrayList<DinamicTemplate>();
    public List<DinamicTemplate> failedTemplates = new ArrayList<DinamicTemplate>();
    public List<DinamicTemplate> totalFinishedTemplates = new ArrayList<DinamicTemplate>();
    public List<DinamicTemplate> totalFailedTemplates = new ArrayList<DinamicTemplate>();
    public List<DinamicTemplate> alreadyExistTemplates = new ArrayList<DinamicTemplate>();
    public boolean isFinished;
}
