package unnamed;

import android.media.MediaPlayer;

import com.elritia.musicoco.aidl.PlaySong;

import java.util.List;

/**
 * What PlayService's binder offers. Java, so callers may use both getX() and property syntax.
 * Status: 10 playing, 11 paused or stopped. Modes: 21 sequence, 22 repeat one, 23 shuffle.
 */
public interface MusicItem {
    PlaySong getPlaySong();




    int getPlayStatus();



    int getPlayMode();

    void setPlayMode(int mode);

    int getProgress();

    int getListIndex();

    List<PlaySong> getPlayList();

    void setPlayList(List<PlaySong> list, int index, int flag);

    void play();

    void pause();


    void playNext();

    void playPrevious();

    void seekTo(int ms);

    MediaPlayer mediaPlayer();

    void addPlaybackListener(PlaybackListener listener);

    void removePlaybackListener(PlaybackListener listener);
}
