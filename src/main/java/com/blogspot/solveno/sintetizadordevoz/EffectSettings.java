package com.blogspot.solveno.sintetizadordevoz;

/**
 * The 22 settings of one effect, each stored as the raw progress of its control in the effects
 * panel. A new object holds the defaults, the same values VoiceEffectManager.createDefaultEffect
 * sets, so a fresh effect changes nothing.
 */
public class EffectSettings {

	public int pitch;
	public int speed;
	public int frameBuffer;
	public int echo;
	public int echoDepth;
	public int lowPass;
	public int highPass;
	public int amplitudePeriod;
	public int volumeDevice;
	public int volumeFactor;
	public int wahwahSpeed;
	public int wahwahDepth;
	public int wahwahRes;
	public int wahwahOffset;
	public int revert;
	public int silenceThreshold;
	public int removeSilences;
	public int chorusModulation;
	public int chorusVoices;
	public int alienwahFreq;
	public int alienwahDepth;
	public int alienwahDelay;

	/**
	 * The effect is the one that owns these settings; nothing reads it back. The defaults are
	 * AppState's static final constants, so they hold even while AppState itself is being
	 * initialised. initialDeviceVolume is read at call time and is 0 until MainActivity sets it.
	 */
	public EffectSettings(Effect effect){
		this.pitch = AppState.pitchDefault;
		this.speed = AppState.speedDefault;
		this.frameBuffer = AppState.frameBufferDefault;
		this.echo = AppState.echoDefault;
		this.echoDepth = AppState.echoDepthDefault;
		this.lowPass = AppState.lowPassDefault;
		this.highPass = AppState.highPassDefault;
		this.amplitudePeriod = AppState.amplitudePeriodDefault;
		this.volumeDevice = AppState.initialDeviceVolume;
		this.volumeFactor = AppState.volumeFactorDefault;
		this.wahwahSpeed = AppState.wahwahSpeedDefault;
		this.wahwahDepth = AppState.wahwahDepthDefault;
		this.wahwahRes = AppState.wahwahResDefault;
		this.wahwahOffset = AppState.wahwahOffsetDefault;
		this.revert = 0;
		this.silenceThreshold = AppState.silenceThresholdDefault;
		this.removeSilences = 1;
		this.chorusModulation = AppState.chorusModulationDefault;
		this.chorusVoices = AppState.chorusVoicesDefault;
		this.alienwahFreq = AppState.alienwahFreqDefault;
		this.alienwahDepth = AppState.alienwahDepthDefault;
		this.alienwahDelay = AppState.alienwahDelayDefault;
	}
}
