/*
 * Loads emoji expression groups from a bundled asset JSON or from the MMKV store, and replaces
 * them from a downloaded zip when the server reports a newer version. getInstance returns one
 * lazily created instance, whose public smailJson and classifications fields hold the current
 * data. loadLocalSmails chooses the source based on whether a version is already stored, then
 * calls checkOnlineUpdate. That method fetches the offline package list and downloads the "smiles"
 * entry when its version number is larger. It then unzips the package on a background thread,
 * regroups the expressions and stores the result. Grouping places each expression in a
 * classification keyed by the first folder of its path.
 */
package app.expression;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.init.OfflineH5Entity;
import com.qianfanyun.base.entity.init.OfflineH5ListEntity;
import com.qianfanyun.base.wedgit.expression.entity.EveryExpression;
import com.qianfanyun.base.wedgit.expression.entity.ExpressionClassification;
import com.qianfanyun.base.wedgit.expression.entity.SmailJson;
import com.tencent.mmkv.MMKV;

import app.base.common.AppConfig;
import app.base.common.api.OfflineH5Api;
import app.base.common.callback.DownloadCallback;
import app.base.common.callback.ResultCallback;
import app.base.common.util.ErrorReporter;
import app.base.common.util.FileDownloader;
import app.util.AppContext;
import app.util.BackgroundExecutor;
import app.util.Logger;
import app.util.StringUtils;
import app.core.net.ApiClient;
import app.core.util.file.AssetReader;
import app.core.util.file.ZipUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class ExpressionManager {
    public static final String logTag = "表情获取管理类ExpressionDataManager";
    /**
     * MMKV key for the version of the stored emoji data.
     */
    public static final String KEY_VERSION = "smail_versionKeyWord";
    /**
     * MMKV key for the classification list serialized as JSON.
     */
    public static final String KEY_DATA = "smail_dataKeyWord";
    public Context context;
    public SmailJson smailJson;
    public List<ExpressionClassification> classifications;
    private static ExpressionManager instance;
    /**
     * Folder that receives the downloaded zip and its unpacked files.
     */
    public static final String smailDir = AppConfig.BASE_PATH + "smail/";

    private ExpressionManager() {
        context = AppContext.getContext();
    }

    /**
     * The instance is created on the first call and returned on every later call.
     */
    public static ExpressionManager getInstance() {
        if (instance == null) {
            instance = new ExpressionManager();
        }
        return instance;

    }

    public void loadLocalSmails() {
        try {
            MMKV kv = MMKV.defaultMMKV();
            // The asset is parsed on every call, even when stored data exists, because on first
            // run its version seeds the store.
            String json = AssetReader.readAsset(context, "qfsmails/face.json");
            Logger.d("loadAssetsRes" + json);
            smailJson = JSON.parseObject(json, SmailJson.class);
            String assetVersion = smailJson.getVersion();
            String localVersion = kv.decodeString(KEY_VERSION, "");
            // An empty stored version marks the first run.
            if (StringUtils.isEmpty(localVersion)) {
                //首次加载准备后台更新和本地生成
                classifications = buildLocalClassifications(smailJson);
                // The asset version and the grouped data are written together, so the next start
                // reads from MMKV instead of the asset.
                kv.putString(KEY_VERSION, assetVersion);
                kv.putString(KEY_DATA, JSON.toJSONString(classifications));
                //首次数据库为空，直接取assets中的数据，启动在线更新
                checkOnlineUpdate(assetVersion);
            } else {
                //非空取数据库中的值
                classifications = JSON.parseObject(kv.decodeString(KEY_DATA), new TypeReference<List<ExpressionClassification>>() {
                });
                //非首次启动更新
                checkOnlineUpdate(localVersion);
            }
        } catch (RuntimeException e) {
            // Any runtime failure, such as a path without a folder, leaves classifications as it
            // was; the error is logged and reported.
            e.printStackTrace();
            ErrorReporter.getInstance().report("表情数据获取异常trycatch包裹" + e.getMessage());
        }
    }

    /**
     * Groups the expressions by the part of each path before the first "/"; for example, "a/b.png"
     * goes to group "a". Groups keep the order in which they first appear. Each expression gets a
     * "qfsmails/" prefix, so its path points inside the assets. A path with no "/" makes indexOf
     * return -1, and substring then throws.
     */
    public List<ExpressionClassification> buildLocalClassifications(SmailJson smailList) {
        List<ExpressionClassification> ecList = new ArrayList<>();
        for (EveryExpression expression : smailList.getFace()) {
            String path = expression.getPath();
            int end = expression.getPath().indexOf("/");
            String dir = path.substring(0, end);
            Logger.e("curremtdir", dir);
            boolean exists = false;
            // A linear scan over the existing groups; a match adds the expression to that group
            // and sets its path.
            for (ExpressionClassification ec : ecList) {
                if (ec.currentDir.equals(dir)) {
                    exists = true;
                    expression.setLocalSmilePath("qfsmails/" + expression.getPath());
                    ec.allExpression.add(expression);
                }
            }
            if (!exists) {
                ExpressionClassification ec = new ExpressionClassification();
                ec.currentDir = dir;
                ec.allExpression.add(expression);
                expression.setLocalSmilePath("qfsmails/" + expression.getPath());
                ecList.add(ec);
            }
        }
        Logger.d("size" + ecList.size());
        return ecList;
    }

    /**
     * localVersion must be a decimal number string, because it is compared through Long.parseLong.
     */
    public void checkOnlineUpdate(final String localVersion) {
        ApiClient.getInstance().create(OfflineH5Api.class).getOfflineH5List().enqueue(new ResultCallback<BaseEntity<OfflineH5ListEntity>>() {

            @Override
            public void onSuc(BaseEntity<OfflineH5ListEntity> baseEntity) {
                if (baseEntity != null) {
                    OfflineH5ListEntity listEntity = baseEntity.getData();
                    if (listEntity != null) {
                        if (listEntity.getList().size() > 0) {
                            for (OfflineH5Entity offlineH5Entity : listEntity.getList()) {
                                // Only the list entry named "smiles" is considered.
                                if ("smiles".equals(offlineH5Entity.getName())) {
                                    String offlineVersion = offlineH5Entity.getVer();
                                    // An empty server version counts as 0, so it is never newer
                                    // than a local version of 0 or more; for example, local "3"
                                    // and server "5" triggers a download, while local "3" and
                                    // server "" does not.
                                    if (StringUtils.isEmpty(offlineVersion)) {
                                        offlineVersion = "0";
                                    }
                                    if (Long.parseLong(localVersion) < Long.parseLong(offlineVersion)) {
                                        // The download is saved as smailDir plus "smiles.zip".
                                        String zipPath = smailDir + offlineH5Entity.getName() + ".zip";
                                        FileDownloader.download(AppContext.getContext(), false, offlineH5Entity.getUrl(), 0, zipPath, new DownloadCallback<String>() {
                                            @Override
                                            public void onFailure(Request request, Exception e, int i) {
                                                Logger.info(logTag, "表情离线包加载失败");
                                            }

                                            @Override
                                            public void onSuccess(String s) {
                                                Logger.info(logTag, "离线包加载成功 开始解压到本地");

                                                // Unzipping and parsing run on BackgroundExecutor
                                                // instead of in the download callback.
                                                BackgroundExecutor.INSTANCE.submit(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        try {
                                                            ZipUtils.unzip(zipPath, smailDir);
                                                            Logger.info(logTag, "离线包解压成功");
                                                            // The zip must contain face.json at its top level,
                                                            // because the file is read directly from smailDir.
                                                            String json = FileDownloader.readFile(smailDir + "face.json");
                                                            smailJson = JSON.parseObject(json, SmailJson.class);
                                                            // The new groups point at files under smailDir, not
                                                            // at the assets.
                                                            classifications = groupExpressions(smailJson);
                                                            MMKV kv = MMKV.defaultMMKV();
                                                            // The version saved comes from the downloaded JSON,
                                                            // so the next comparison uses it.
                                                            kv.putString(KEY_VERSION, smailJson.getVersion());
                                                            kv.putString(KEY_DATA, JSON.toJSONString(classifications));
                                                        } catch (Exception e) {
                                                            Logger.info(logTag, "离线包解压失败");
                                                            e.printStackTrace();
                                                        }

                                                    }
                                                });

                                            }
                                        });
                                    } else {
                                        Logger.info(logTag, "当前版本不低于网络版本");
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Error results and failures are ignored, and the data already stored stays in place.
            @Override
            public void onOtherRet(BaseEntity<OfflineH5ListEntity> baseEntity, int errCode) {

            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<OfflineH5ListEntity>> call, Throwable t, int errCode) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Same grouping as buildLocalClassifications, but each expression's path is prefixed with the
     * unpacked folder smailDir instead of the asset folder.
     */
    private List<ExpressionClassification> groupExpressions(SmailJson smailList) {
        List<ExpressionClassification> ecList = new ArrayList<>();
        for (EveryExpression expression : smailList.getFace()) {
            String path = expression.getPath();
            int end = expression.getPath().indexOf("/");
            String dir = path.substring(0, end);
            Logger.e("curremtdir", dir);
            boolean exists = false;
            for (ExpressionClassification ec : ecList) {
                if (ec.currentDir.equals(dir)) {
                    exists = true;
                    expression.setLocalSmilePath(smailDir + expression.getPath());
                    ec.allExpression.add(expression);
                }
            }
            if (!exists) {
                ExpressionClassification ec = new ExpressionClassification();
                ec.currentDir = dir;
                expression.setLocalSmilePath(smailDir + expression.getPath());
                ec.allExpression.add(expression);
                ecList.add(ec);
            }
        }
        Logger.d("size" + ecList.size());
        return ecList;
    }


    /**
     * Writes only the current list; the stored version is left unchanged.
     */
    public void saveClassifications() {
        MMKV kv = MMKV.defaultMMKV();
        kv.putString(KEY_DATA, JSON.toJSONString(classifications));
    }
}
