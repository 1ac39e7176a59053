// Stand-in for the SDK's scene editor page: the scene's name and, for each switch data point of the home's devices,
// an ON and an OFF action to tick; Save creates the scene (or updates the one given to edit) in the cloud and hands
// it back to the caller as the extra "sceneBean" with RESULT_OK.
package com.calverex.smart.scene.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.calverex.smart.android.device.bean.SchemaBean;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.scene.SceneBean;
import com.calverex.smart.home.sdk.bean.scene.SceneTask;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SceneEditActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long homeId = getIntent().getLongExtra("homeId", 0);
        SceneBean given = (SceneBean) getIntent().getSerializableExtra("sceneBean");
        SceneBean scene = given == null ? new SceneBean() : ThingHomeSdk.copy(given);
        // the chosen data point values by device; the scene's other actions (delays, other scenes) stay as they are
        Map<String, Map<String, Object>> chosen = new LinkedHashMap<>();
        for (SceneTask t : scene.actions) if ("dpIssue".equals(t.actionExecutor)) chosen.put(t.entityId, new HashMap<>(t.executorProperty));
        List<SceneTask> others = new ArrayList<>(scene.actions);
        others.removeIf(t -> "dpIssue".equals(t.actionExecutor));
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        EditText name = new EditText(this);
        name.setId(android.R.id.edit);
        name.setHint("Name");
        name.setText(scene.name);
        page.addView(name);
        for (DeviceBean d : ThingHomeSdk.homes.get(homeId).deviceList) {
            for (SchemaBean s : d.getSchemaMap().values()) {
                if (!"bool".equals(s.schemaType)) continue;
                for (boolean on : new boolean[]{true, false}) {
                    CheckBox action = new CheckBox(this);
                    action.setText(d.name + " " + s.name + (on ? " ON" : " OFF"));
                    action.setChecked(chosen.containsKey(d.devId) && Boolean.valueOf(on).equals(chosen.get(d.devId).get(s.id)));
                    action.setOnCheckedChangeListener((box, checked) -> {
                        if (checked) chosen.computeIfAbsent(d.devId, k -> new HashMap<>()).put(s.id, on);
                        else if (chosen.containsKey(d.devId)) chosen.get(d.devId).remove(s.id, on);
                    });
                    page.addView(action);
                }
            }
        }
        Button save = new Button(this);
        save.setText("Save");
        save.setOnClickListener(v -> {
            scene.name = name.getText().toString();
            scene.actions = new ArrayList<>(others);
            for (Map.Entry<String, Map<String, Object>> e : chosen.entrySet())
                if (!e.getValue().isEmpty()) scene.actions.add(ThingHomeSdk.getSceneManagerInstance().createDpTask(e.getKey(), e.getValue()));
            IThingResultCallback<SceneBean> back = new IThingResultCallback<SceneBean>() {
                @Override
                public void onSuccess(SceneBean saved) {
                    setResult(RESULT_OK, new Intent().putExtra("sceneBean", saved));
                    finish();
                }

                @Override
                public void onError(String code, String message) {
                    Toast.makeText(SceneEditActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            };
            if (given == null) ThingHomeSdk.getSceneManagerInstance().createScene(homeId, scene.name, "", null, scene.actions, 1, back);
            else ThingHomeSdk.newSceneInstance(scene.id).modifyScene(scene, back);
        });
        page.addView(save);
        setContentView(page);
    }
}
