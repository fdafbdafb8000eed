/*
 * Holds one voice effect: its id, name, icon, the fromUser, shake and timer flags, and an
 * EffectSettings object of audio parameters. copyTo moves a full configuration into another
 * existing Effect. toString renders part of the effect as name=value lines.
 */
package com.blogspot.solveno.sintetizadordevoz;

public class Effect{
  
  public int id;
  public String name;
  public EffectSettings settings;
  public int icon;
  public Boolean fromUser;
  public Boolean shake;
  public Boolean timer;
  
  /**
   * Default effect: id and icon are zero, the name is empty and all flags are false, and its
   * settings object is built with this effect as the constructor argument.
   */
  public Effect(){
    this.id = 0;
    this.name = "";
    this.settings = new EffectSettings(this);
    this.icon = 0;
    this.fromUser = false;
    this.shake = false;
    this.timer = false;
  }
  
  /**
   * Stores the given settings reference itself, so the caller and this effect share one object;
   * shake and timer always start false.
   */
  public Effect(int id, String name, EffectSettings settings, int icon, Boolean fromUser){
    this.id = id;
    this.name = name;
    this.settings = settings;
    this.icon = icon;
    this.fromUser = fromUser;
    this.shake = false;
    this.timer = false;
  }
  

  
  /**
   * Writes into target's existing settings object instead of replacing the reference, so
   * target.settings keeps its identity; target, source and both settings objects must be non-null.
   */
  public static void copyTo(Effect source, Effect target){
    
    target.id = source.id;
    target.name = source.name;
    target.icon = source.icon;
    target.fromUser = source.fromUser;
    target.shake = source.shake;
    target.timer = source.timer;
    
    target.settings.amplitudePeriod = source.settings.amplitudePeriod;
    target.settings.chorusModulation = source.settings.chorusModulation;
    target.settings.chorusVoices = source.settings.chorusVoices;
    target.settings.silenceThreshold = source.settings.silenceThreshold;
    target.settings.echoDepth = source.settings.echoDepth;
    target.settings.echo = source.settings.echo;
    target.settings.frameBuffer = source.settings.frameBuffer;
    target.settings.highPass = source.settings.highPass;
    target.settings.lowPass = source.settings.lowPass;
    target.settings.pitch = source.settings.pitch;
    target.settings.removeSilences = source.settings.removeSilences;
    target.settings.revert = source.settings.revert;
    target.settings.speed = source.settings.speed;
    target.settings.volumeDevice = source.settings.volumeDevice;
    target.settings.volumeFactor = source.settings.volumeFactor;
    target.settings.wahwahDepth = source.settings.wahwahDepth;
    target.settings.wahwahOffset = source.settings.wahwahOffset;
    target.settings.wahwahRes = source.settings.wahwahRes;
    target.settings.wahwahSpeed = source.settings.wahwahSpeed;
    target.settings.alienwahFreq = source.settings.alienwahFreq;
    target.settings.alienwahDepth = source.settings.alienwahDepth;
    target.settings.alienwahDelay = source.settings.alienwahDelay;
    
  }
  
  
  @Override
  public String toString(){
    // Prints only the identity, the three flags and seven settings values, one per line, and ends
    // with a blank line; e.g. an effect with id 3 starts with the line id=3.
    String ret = "";
    ret += "id=" + this.id + "\n";
    ret += "name=" + this.name + "\n";
    ret += "icon=" + this.icon + "\n";
    ret += "fromUser=" + this.fromUser + "\n";
    ret += "shake=" + this.shake + "\n";
    ret += "timer=" + this.timer + "\n";    
    ret += "pitch=" + this.settings.pitch + "\n";
    ret += "speed=" + this.settings.speed + "\n";
    ret += "frameBuffer=" + this.settings.frameBuffer + "\n";
    ret += "echo=" + this.settings.echo + "\n";
    ret += "echo Depth=" + this.settings.echoDepth + "\n";
    ret += "lowPass=" + this.settings.lowPass + "\n";
    ret += "highPass=" + this.settings.highPass + "\n";
    ret += "\n";
    
    return ret;
  }

}
