/*
 * Implementers get one callback; its Number argument accepts any boxed numeric type.
 */
package cymezo.dorletor.agent.activity;

//扩展接口：游戏基地的音效反馈
public interface ExtensionActivity {
	void onSoundChangeRequest(Number i);
}
