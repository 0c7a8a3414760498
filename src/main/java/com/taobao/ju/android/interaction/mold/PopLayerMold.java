/*
 * A server-driven interaction whose analysis and UI strategies are picked per response. initMold
 * installs only the network strategy, so startAnalysis must set both other strategies before
 * calling controlAnalysis. The model's actionTrait chooses either a PopLayer pair or a LuaView
 * analysis with an empty UI.
 */
package com.taobao.ju.android.interaction.mold;

import com.taobao.ju.android.interaction.analysis.luaview.LuaViewAnalysis;
import com.taobao.ju.android.interaction.analysis.poplayer.PopLayerAnalysis;
import com.taobao.ju.android.interaction.network.HudongNetStrategy;
import com.taobao.ju.android.interaction.ui.EmptyInteractUI;
import com.taobao.ju.android.interaction.ui.PopLayerUI;

import org.json.JSONObject;

public class PopLayerMold extends InteractMold {


    @Override
    public void initMold() {
        this.setNetSy(new HudongNetStrategy(this, this.getInteractKey(), this));
    }


    private void initDefaultSy(){
        this.setAnalysisSy(new PopLayerAnalysis(this, this.getInteractKey()));
        this.setShowSy(new PopLayerUI(this, this.getInteractKey()));
    }

    @Override
    public void startAnalysis(Object obj) {
        try{
            // Anything other than a JSONObject with a non-null model is ignored, and the mold
            // stays registered.
            if(obj != null && obj instanceof JSONObject){
                JSONObject objJson = (JSONObject)obj;
                if (!objJson.isNull("model")) {
                    JSONObject model = objJson.getJSONObject("model");
                    boolean isdefault = true;
                    if(model != null && !model.isNull("actionTrait")){
                        String type = model.getString("actionTrait");
                        if("1".equals(type)) {//pop
                            this.setAnalysisSy(new PopLayerAnalysis(this, this.getInteractKey()));
                            this.setShowSy(new PopLayerUI(this, this.getInteractKey()));
                            isdefault = false;
                        }else if("2".equals(type)) {//luaview
                            this.setAnalysisSy(new LuaViewAnalysis(this, this.getInteractKey()));
                            this.setShowSy(new EmptyInteractUI(this, this.getInteractKey()));
                            isdefault = false;
                        }
                    }
                    // A missing model.actionTrait, or a value other than "1" or "2", falls back to
                    // the PopLayer pair.
                    if(isdefault) {
                        this.initDefaultSy();
                    }
                    // The whole response, not only model, goes to the chosen analysis.
                    this.getAnalysisSy().controlAnalysis(obj);
                }
            }
        }catch(Exception e){
            // Exceptions are only printed here; the mold is not removed the way errorAnalysis
            // would remove it.
            e.printStackTrace();
        }
    }

    @Override
    public void errorAnalysis(){
        this.removeSelf();
    }

}
