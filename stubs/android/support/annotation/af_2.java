package android.support.annotation;

/**
 * 替身：PluginMetaManager 参数上的标记注解，没有可用的支持库以这个名字提供它
 */
public @interface af_2 {
}
