/*
 * Lays out a one-day programme guide as a two-way scrolling grid: one row per channel, one column
 * per hour, with a channel logo column on the left and an hour header on top. updateChannels sizes
 * the grid and asks the EPG repository for the whole day's programmes; update later receives the
 * channel-to-programmes map, resizes the content, drops stale views and re-renders. On each
 * render, getElements works out which logos, backgrounds, programmes, hour cells and the
 * current-time line fall inside the visible rectangle. newView and bindView then build and fill a
 * view for each value according to its class. dayStart, the channel list, the row-position map and
 * currentPlayback are shared by all of these steps, and getElements reads the programme map that
 * update supplies.
 */
package cz.garrolix.android.ui.twodadapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import cz.garrolix.android.R;
import cz.garrolix.android.common.media.model.BroadcastPlayback;
import cz.garrolix.android.common.media.model.Playback;
import cz.garrolix.android.common.mvvm.SingleLiveEvent;
import cz.garrolix.android.common.time.TimeInfo;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.common.translations.Translation;
import cz.garrolix.android.common.util.PinInfo;
import cz.garrolix.android.entities.context.PlayContext;
import cz.garrolix.android.entities.extensions.ChannelExtensionsKt;
import cz.garrolix.android.entities.playable.LivePlayable;
import cz.garrolix.android.entities.playable.PlayableFactory;
import cz.garrolix.android.entities.playbase.Channel;
import cz.garrolix.android.entities.playbase.Program;
import cz.garrolix.android.mobile.core.entity.PinAction;
import cz.garrolix.android.mobile.core.event.RequestPlaybackEvent;
import cz.garrolix.android.mobile.core.util.MainRxBus;
import cz.garrolix.android.mobile.core.util.ScreenType;
import cz.garrolix.android.repository.ChannelUtilsKt;
import cz.garrolix.android.repository.epg2.Epg2Repository;
import cz.garrolix.android.repository.epg2.EpgRequestChunk;
import cz.garrolix.android.ui.twodadapter.widget.TwoDScrollView;
import cz.garrolix.android.utils.Preconditions;
import cz.garrolix.android.utils.collector.PlayCollectorData;
import cz.garrolix.android.utils.collector.SourcePlay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

/**
 * Value is one of Program, Channel, HourElement, BackgroundView subclasses, Void or VoidLine, each
 * cast to Value; newView and bindView branch on its runtime class.
 */
public class EPGAdapter<V extends View, Value> extends TwoDAdapter<V, Value> {
    /**
     * Single shared markers for the current-time line and the top-left corner cell, so that
     * removeElements(VoidLine.class) can drop the line by class.
     */
    private static final VoidLine LINE = new VoidLine();
    private static final Void VOID = new Void();
    private static final int CHANNEL_ELEMENT_Z_INDEX = 3;
    private static final int CHANNEL_BACKGROUND_Z_INDEX = 2;
    private static final int PROGRAM_ELEMENT_Z_INDEX = 1;
    private static final int ROW_ELEMENTS_Z_INDEX = 0;
    private static final int HOUR_ELEMENT_Z_INDEX = 4;
    private static final int BLUE_LINE_ELEMENT_Z_INDEX = 5;
    private static final int TOP_LEFT_ELEMENT_Z_INDEX = 6;

    @NonNull
    private final MainRxBus mainRxBus;
    @NonNull
    private final SingleLiveEvent<Program> openProgramEvent;
    @NonNull
    private final Context context;
    @NonNull
    private final PlayableFactory playableFactory;
    @NonNull
    private final PinInfo pinInfo;
    @NonNull
    private final TimeInfo timeInfo;
    @NonNull
    private final StringProvider stringProvider;
    @NonNull
    private final Epg2Repository epg2Repository;

    /**
     * Compared for equality with withTimeAtStartOfDay() of programme times and of now, so it must
     * hold midnight of the shown day; setDayStart stores it as given.
     */
    private DateTime dayStart;

    /**
     * Assigned only by prepareChannels, and only when the channel list is non-empty.
     */
    private LinkedHashMap<Channel,List<Program>> mChannelProgramMap;
    /**
     * Maps each channel to its row index in channels; rows with an even index get the full-width
     * stripe, and channels missing from the map are skipped when drawing.
     */
    private final Map<Channel,Integer> mChannelToPosition = new HashMap<>();

    private List<Channel> channels;
    /**
     * Keyed by channel id; bindView uses it to find a programme's channel.
     */
    private Map<String, Channel> channelsMap;

    /**
     * Kept as a double so fractional minute offsets such as pS * mHourPx / 60 are not truncated.
     */
    private final double mHourPx;
    private final int mElementHeightPx;
    private final int mHourHeightPx;
    private final int mChannelWidthPx;
    private final int mLineWidthPx;
    private final int mChannelPadding;
    private final int mBgColor;
    private final int transparentColor;
    private final int mOddLineColor;
    private final int mEvenLineColor;

    /**
     * Recomputed by updateChannels each time the channel list changes.
     */
    private int parentHeight;

    /**
     * Full day width plus the logo column; with 200 px per hour and an 80 px row this gives 24 *
     * 200 + 80 = 4880.
     */
    private final int mParentWidth;
    /**
     * Set on the first update and cleared in onGlobalLayout, so the scroll to the current time
     * waits until the resized content has been laid out.
     */
    private boolean mPendingScroll;
    private boolean isFirstLoad = true;

    private Playback currentPlayback;

    public EPGAdapter(@NonNull final MainRxBus mainRxBus, @NonNull final SingleLiveEvent.Data<Program> openProgramEvent,
                      @NonNull final TwoDScrollView hvScroll, @NonNull final FrameLayout content,
                      @NonNull final Context context, @NonNull final PlayableFactory playableFactory,
                      @NonNull final PinInfo pinInfo, @NonNull final DateTime dayStart,
                      @NonNull final List<Channel> channels, @Nullable final Playback lastPlayback,
                      @NonNull final TimeInfo timeInfo, @NonNull final StringProvider stringProvider,
                      @NonNull final Epg2Repository epg2Repository) {
        super(hvScroll, content);
        this.mainRxBus = mainRxBus;
        this.openProgramEvent = openProgramEvent;
        this.context = context;
        this.playableFactory = playableFactory;
        this.pinInfo = pinInfo;
        this.timeInfo = timeInfo;
        this.stringProvider = stringProvider;
        this.epg2Repository = epg2Repository;
        this.dayStart = dayStart;
        Resources res = context.getResources();
        mHourPx = res.getDimensionPixelSize(R.dimen.epg_hour_width);
        mElementHeightPx = res.getDimensionPixelSize(R.dimen.epg_item_height);
        // The hour header strip is half a row tall.
        mHourHeightPx = mElementHeightPx / 2;
        // The logo column is as wide as a row is tall, so each logo cell is square.
        mChannelWidthPx = mElementHeightPx;
        mLineWidthPx = res.getDimensionPixelSize(R.dimen.epg_stroke_width);
        mChannelPadding = res.getDimensionPixelSize(R.dimen.epg_channel_logo_padding_horizontal);
        mBgColor = ContextCompat.getColor(context, R.color.darkest_grey);
        transparentColor = ContextCompat.getColor(context, android.R.color.transparent);
        mOddLineColor = ContextCompat.getColor(context, R.color.darker_grey);
        mEvenLineColor = ContextCompat.getColor(context, R.color.grey_darkest);
        mParentWidth = (int) (mHourPx * 24 + mChannelWidthPx);
        currentPlayback = lastPlayback;

        // Also sets the grid height and sends the first EPG request.
        updateChannels(channels);
    }

    /**
     * Stretches the content frame to the full grid, so the scroll view can reach every hour and
     * every row.
     */
    private void updateContentDimensions() {
        final FrameLayout.LayoutParams fl = (FrameLayout.LayoutParams) mTwoDContent.getLayoutParams();
        fl.width = mParentWidth;
        fl.height = parentHeight;
        mTwoDContent.setLayoutParams(fl);
    }

    /**
     * An empty or null channel list leaves both the position map and the programme map untouched.
     */
    private void prepareChannels(@NonNull final LinkedHashMap<Channel,List<Program>> channelProgramMap) {
        if (channels == null || channels.isEmpty()) {
            return;
        }

        for (int i = 0; i < channels.size(); i++) {
            mChannelToPosition.put(channels.get(i), i);
        }

        mChannelProgramMap = channelProgramMap;
    }

    /**
     * Removes only the current-time line; the next render adds it again if the day is today.
     */
    public void removeVerticalLine() {
        removeElements(VoidLine.class);
    }

    /**
     * Height is rows times row height plus the header; for example 10 channels at 80 px give 10 *
     * 80 + 40 = 840. With an empty list only the header height is kept and nothing is requested.
     */
    public void updateChannels(final List<Channel> channels) {
        this.channels = channels;
        channelsMap = ChannelUtilsKt.toChannelMap(channels);
        parentHeight = channels.size() * mElementHeightPx + mHourHeightPx;

        if (channels.isEmpty()) {
            return;
        }
        // Passes the channels to the repository before the request is pushed to its input.
        epg2Repository.safeConnect(channels);
        final DateTime start = dayStart.withTimeAtStartOfDay();
        final DateTime end = start.plusDays(1);
        // Requests rows 0 through size - 1 for the half-open span from midnight of dayStart to the
        // next midnight.
        final EpgRequestChunk request = new EpgRequestChunk(0, channels.size() - 1, start, end);
        epg2Repository.getInput().onNext(request);
    }

    @Override
    public void onGlobalLayout() {
        super.onGlobalLayout();
        // Runs the deferred first scroll once, after the layout has applied the new content size.
        if (mPendingScroll) {
            mPendingScroll = false;
            scrollToNow();
        }
    }

    /**
     * Scrolls so that one hour before now sits at the left edge, clamped to 0 in the first hour of
     * the day.
     */
    private void scrollToNow() {
        final DateTime now = timeInfo.getNow();
        // Despite its name this holds minutes; at 14:30 it is 870 - 60 = 810.
        int currentHour = now.getMinuteOfDay() > 60 ? (now.getMinuteOfDay() - 60) : 0;
        // The hour width is cast to int before the multiplication, so integer math applies; at 200
        // px per hour, 810 minutes gives 200 * 810 / 60 = 2700.
        int x = (int) mHourPx * currentHour / 60;
        mTwoDScrollView.scrollTo(x, 0);
    }


    /**
     * Row range runs from floor(top / rowHeight) to round(bottom / rowHeight), clamped to the list
     * size. With top 100, bottom 500 and 80 px rows it returns rows 1 through 5. The header offset
     * is not subtracted here.
     */
    private List<Channel> getVisibleChannels(float top, float bottom) {
        if (channels == null || channels.isEmpty()) {
            // A null list yields null, which getElements treats as nothing to draw; an empty list
            // is returned as is.
            return channels;
        }

        int currentRow = (int) (top / mElementHeightPx);
        int visibleRows = Math.round(bottom / mElementHeightPx);

        int channelsFrom = currentRow < 0 ? 0 : currentRow;
        int channelsTo = visibleRows > channels.size() ? channels.size() : visibleRows;

        return channels.subList(channelsFrom, channelsTo);
    }

    @NonNull
    @Override
    protected ArrayList<TwoDElement<Value>> getElements(float left, float right, float top, float bottom) {
        @NonNull
        final ArrayList<TwoDElement<Value>> returnList = new ArrayList<>();
        @NonNull
        final ArrayList<TwoDElement<Value>> channelList = new ArrayList<>();

        // The viewport width, used as the width of each row stripe so the stripe covers the whole
        // visible span.
        float wS = right - left;
        final List<Channel> visibleChannels = getVisibleChannels(top, bottom);

        if (visibleChannels == null) {
            return returnList;
        }

        final int channels = visibleChannels.size();

        // When no rows are visible, only the top-left corner cell is produced.
        if (channels > 0) {
            // Recomputed the same way as in getVisibleChannels, so item i of the sublist is
            // absolute row currentRow + i.
            int currentRow = (int) (top / mElementHeightPx);

            for (int i = 0; i < channels; i++) {
                // Row y is shifted down by the header; for example row 3 at 80 px with a 40 px
                // header starts at 3 * 80 + 40 = 280.
                float hS = (currentRow + i) * mElementHeightPx + mHourHeightPx;
                final Channel channel = visibleChannels.get(i);
                final Integer position = mChannelToPosition.get(channel);

                if (position == null) {
                    continue;
                }

                // Only rows with an even index get a full-width stripe; rows with an odd index
                // show no stripe.
                boolean drawBackground = position % 2 == 0;

                //add channel element
                channelList.add(obtain(left, hS, mChannelWidthPx, mChannelWidthPx, (Value) channel, CHANNEL_ELEMENT_Z_INDEX));

                //add background for all channels
                returnList.add(obtain(left, hS, mChannelWidthPx, mChannelWidthPx, (Value) new ChannelIconBackground(position), CHANNEL_BACKGROUND_Z_INDEX));

                if (drawBackground) {
                    returnList.add(obtain(left, hS, wS, mChannelWidthPx, (Value) new ChannelRowBackground(position), ROW_ELEMENTS_Z_INDEX));
                }

                //add programs for this channel
                List<Program> programs = mChannelProgramMap.get(channel);
                if (programs != null) {
                    for (int p = 0; p < programs.size(); p++) {
                        Program program = programs.get(p);
                        // Times are clipped to the shown day: an end on another day becomes 1440
                        // minutes and a start on another day becomes 0. For example, 23:30 to
                        // 00:30 gives pS 1410 and pE 1440, which is half an hour wide.
                        int pE = program.getEndTime().withTimeAtStartOfDay().equals(dayStart) ? program.getEndTime().getMinuteOfDay() : 24 * 60;
                        int pS = program.getStartTime().withTimeAtStartOfDay().equals(dayStart) ? program.getStartTime().getMinuteOfDay() : 0;

                        // X is the logo column plus minutes scaled by hour width; at 200 px per
                        // hour, 14:30 gives 80 + 870 * 200 / 60 = 3080.
                        float programStartTimePx = (float) (mChannelWidthPx + pS * mHourPx / 60);
                        float programWidthPx = (float) (mHourPx * (pE - pS) / 60);
                        if (programStartTimePx > right) {
                            break;
                        }

                        // A programme is kept when its right end reaches the left edge of the
                        // viewport.
                        if (programStartTimePx + programWidthPx >= left) {
                            returnList.add(obtain(programStartTimePx, hS, programWidthPx, mElementHeightPx, (Value) program, PROGRAM_ELEMENT_Z_INDEX));
                        }
                    }
                }
            }

            addHourElements(left, right, top, returnList);

            //current time line
            if (isToday()) {
                float currentMinutePx = (float) (timeInfo.getNow().getMinuteOfDay() * mHourPx / 60);
                float offset = mChannelWidthPx + currentMinutePx;
                if (offset - left > mChannelWidthPx)
                    returnList.add(obtain(offset, top, mLineWidthPx, bottom - top, (Value) LINE, BLUE_LINE_ELEMENT_Z_INDEX));
            }
        }
        // Logos are appended after every other element.
        returnList.addAll(channelList);

        //add top left element
        returnList.add(obtain(left, top, mChannelWidthPx, mHourHeightPx, (Value) VOID, TOP_LEFT_ELEMENT_Z_INDEX));

        return returnList;
    }

    /**
     * True only when dayStart equals midnight of now in the same time zone.
     */
    private boolean isToday() {
        return timeInfo.getNow().withTimeAtStartOfDay().equals(dayStart);
    }

    /**
     * Emits up to 24 header cells, skipping cells that end left of the viewport and stopping at
     * the first cell that starts right of it.
     */
    private void addHourElements(float left, float right, float top, ArrayList<TwoDElement<Value>> returnList) {
        for (int i = 0; i < 24; i++) {
            float currentHour = (float) (i * mHourPx);
            float hourStartPosition = mChannelWidthPx + currentHour;

            if (hourStartPosition > right) break;
            if (hourStartPosition + mHourPx < left) continue;

            returnList.add(obtain(hourStartPosition, top, (float) mHourPx, mHourHeightPx, (Value) new HourElement(i), HOUR_ELEMENT_Z_INDEX));
        }
    }

    @NonNull
    @Override
    protected ViewGroup createLayer() {
        // Each layer is sized to the full grid, so positions computed in getElements are absolute
        // within the content.
        RelativeLayout container = new RelativeLayout(context);
        container.setLayoutParams(new RelativeLayout.LayoutParams(mParentWidth, parentHeight));
        container.setBackgroundColor(transparentColor);
        return container;
    }

    @NonNull
    @Override
    protected V newView(Value value) {
        if (value instanceof Program) {
            EPGItem programView = new EPGItem(context);
            programView.setBackgroundColor(transparentColor);
            return (V) programView;
        } else if (value instanceof Channel) {
            ImageView channelImage = new ImageView(context);
            channelImage.setLayoutParams(new ViewGroup.LayoutParams(mChannelWidthPx, mElementHeightPx));
            channelImage.setPadding(mChannelPadding, mChannelPadding, mChannelPadding, mChannelPadding);
            channelImage.setBackgroundResource(R.drawable.channel_card_background1);
            return (V) channelImage;
        } else if (value instanceof HourElement) {
            TextView hourTextView = new TextView(context);
            hourTextView.setBackgroundColor(mBgColor);
            hourTextView.setPadding(mChannelPadding, 0, mChannelPadding, 0);
            return (V) hourTextView;
        } else if (value instanceof Void) {
            View backgroundView = new View(context);
            backgroundView.setBackgroundColor(mBgColor);
            return (V) backgroundView;
        } else if (value instanceof ChannelRowBackground) {
            View backgroundView = new View(context);
            backgroundView.setBackgroundColor(mEvenLineColor);
            return (V) backgroundView;
        } else if (value instanceof ChannelIconBackground) {
            return (V) new View(context);
        }

        return (V) new View(context);
    }

    @Override
    protected void bindView(V view, Value value) {
        if (value instanceof Program) { // program view
            final Program program = (Program) value;
            // The channel may be missing from channelsMap; the programme then gets no click action
            // and is treated as an odd row.
            final Channel channel = channelsMap.get(program.getChannelId());
            final Integer channelPosition = mChannelToPosition.get(channel);
            final boolean even = channelPosition != null && channelPosition % 2 == 0;
            // Clears any listener set by an earlier bind of this view before a new one may be
            // attached.
            view.setOnClickListener(null);
            if (channel != null) {
                view.setOnClickListener(v -> {
                    // A PIN-locked channel opens the PIN dialog for its live stream; otherwise the
                    // programme itself is posted to be opened.
                    if (ChannelExtensionsKt.isLocked(channel, pinInfo)) {
                        final LivePlayable playable = playableFactory.createLivePlayable(channel);
                        mainRxBus.getShowPinDialogEvent().post(new PinAction(playable, ScreenType.OLD_DETAIL, null, SourcePlay.EPG));
                    } else {
                        openProgramEvent.postValue(program);
                    }
                });
            }

            final DateTime now = timeInfo.getNow();
            final EPGItem programView = (EPGItem) view;
            programView.setEven(even);

            // States are checked in priority order: disabled for a future start or a past
            // programme with no availability, then playing, then current with progress, else not
            // current.
            if (program.getStartTime().isAfter(now) || (program.getEndTime().isBefore(now) && program.getAvailability() == Program.Availability.NONE)) {
                programView.markAsDisabled();
            } else if (currentPlayback instanceof BroadcastPlayback && program.equals(((BroadcastPlayback) currentPlayback).getPlayable().getProgram())) {
                programView.markAsPlaying();
            } else if (((program.getStartTime().isEqual(now) || program.getStartTime().isBefore(now))
                    && (program.getEndTime().isEqual(now) || program.getEndTime().isAfter(now)))) {
                // Progress is measured only over the part of the programme on now's day. For
                // example, 23:00 to 01:00 seen at 00:30 runs from 00:00 to 01:00, which is 50%;
                // seen at 23:30 it runs from 23:00 to midnight, also 50%.
                DateTime startDateTime = new DateTime(program.getEndTime()).withMillisOfDay(0);
                DateTime endDateTime;
                if (program.getStartTime().getDayOfYear() < now.getDayOfYear()) {
                    endDateTime = program.getEndTime();
                } else if (program.getEndTime().getDayOfYear() > now.getDayOfYear()) {
                    endDateTime = startDateTime;
                    startDateTime = program.getStartTime();
                } else {
                    startDateTime = program.getStartTime();
                    endDateTime = program.getEndTime();
                }

                Long programDuration = endDateTime.getMillis() - startDateTime.getMillis();
                Long playedFromStart = now.getMillis() - startDateTime.getMillis();

                // Multiplied by 100 before the division, so the result is a percentage rather than
                // a fraction.
                Double playedPercentage = (playedFromStart * 100) / (double) programDuration;

                programView.markAsCurrent(playedPercentage);
            } else {
                programView.markAsNotCurrent();
            }
            programView.redraw(program, ChannelExtensionsKt.isLocked(channel, pinInfo));
        } else if (value instanceof Channel) { //channel element
            final ImageView iv = (ImageView) view;
            final Channel channel = (Channel) value;

            // The channel being played gets a light background; both branches load the logo at the
            // same square size.
            if (currentPlayback instanceof BroadcastPlayback && (channel.equals(((BroadcastPlayback) currentPlayback).getPlayable().getChannel()))) {
                view.setBackgroundColor(ContextCompat.getColor(context, R.color.almost_white));
                Resources resources = context.getResources();
                int logoSize = resources.getDimensionPixelSize(R.dimen.epg_channel_logo);
                Glide.with(context)
                        .load(channel.getLogoUrl())
                        .override(logoSize, logoSize)
                        .into(iv);
            } else {
                view.setBackgroundResource(R.drawable.channel_card_background1);
                Resources resources = context.getResources();
                int logoSize = resources.getDimensionPixelSize(R.dimen.epg_channel_logo);
                Glide.with(context)
                        .load(channel.getLogoUrl())
                        .override(logoSize, logoSize)
                        .into(iv);
            }
            // A channel with no access shows a not-purchased toast, a PIN-locked one opens the PIN
            // dialog, and any other starts live playback tagged as coming from the EPG.
            view.setOnClickListener(v -> {
                final LivePlayable playable = playableFactory.createLivePlayable(channel);
                if (channel.getLocked() == Channel.Locked.NO_ACCESS) {
                    Toast.makeText(context, stringProvider.translate(Translation.THIS_PROGRAM_IS_NOT_PURCHASED), Toast.LENGTH_SHORT).show();
                } else if (ChannelExtensionsKt.isLocked(channel, pinInfo)) {
                    mainRxBus.getShowPinDialogEvent().post(new PinAction(playable, ScreenType.VIDEO, null, SourcePlay.EPG));
                } else {
                    mainRxBus.getRequestPlaybackEvent()
                            .post(new RequestPlaybackEvent(playable, PlayContext.BROADCAST_EVENT, new PlayCollectorData.SourcePlayCollectorData(SourcePlay.EPG, playable.getId())));
                }
            });
        } else if (value instanceof HourElement) { // hour element
            final TextView hourView = (TextView) view;
            final HourElement hourElement = (HourElement) value;
            hourView.setText(hourElement.toString());

            final DateTime now = timeInfo.getNow();
            // The current hour is highlighted only when the shown day is today.
            if (isToday() && now.getHourOfDay() == hourElement.getHour()) {
                hourView.setTextColor(ContextCompat.getColor(context, R.color.lightest_grey));
            } else {
                hourView.setTextColor(ContextCompat.getColor(context, R.color.light_grey));
            }
        } else if (value instanceof  ChannelIconBackground) {
            // Alternates logo background colours by the row's parity.
            view.setBackgroundColor(((ChannelIconBackground) value).getPosition() % 2 == 0 ? mEvenLineColor : mOddLineColor);
        }
    }

    @Override
    public void render() {
        // Removes the time line before each render, so it is rebuilt at the current minute rather
        // than left at an old spot.
        removeElements(VoidLine.class);
        super.render();
    }

    /**
     * Positions and the map are set before the stale logo, programme and line views are removed,
     * so the following render rebuilds them from the new data. The first call also schedules the
     * scroll to now for the next layout.
     */
    public void update(@NonNull final LinkedHashMap<Channel,List<Program>> channelProgramMap) {
        prepareChannels(channelProgramMap);
        updateContentDimensions();
        removeElements(Channel.class);
        removeElements(Program.class);
        removeElements(VoidLine.class);
        if (isFirstLoad) {
            isFirstLoad = false;
            mPendingScroll = true;
            refreshOnNextLayout();
        }
        render();
    }

    @Nullable
    public List<Channel> getAdapterChannels() {
        return channels;
    }

    /**
     * Only stores the new day; nothing is re-requested or redrawn here.
     */
    public void setDayStart(@NonNull final DateTime dayStart) {
        this.dayStart = dayStart;
    }

    /**
     * Read by bindView to mark the playing programme and channel on the next bind.
     */
    public void setLastPlayback(@Nullable final Playback lastPlayback) {
        this.currentPlayback = lastPlayback;
    }

    /**
     * Header cell value whose equality and hash depend on its label, so two cells for the same
     * hour compare equal.
     */
    private static class HourElement {
        private final int mHour;
        private final String mHourStr;

        public HourElement(int h) {
            mHour = h;
            StringBuilder sb = new StringBuilder();
            // Pads single digits, so 7 becomes "07:00" and 13 becomes "13:00".
            if (h < 10)
                sb.append("0");
            sb.append(h).append(":00");
            mHourStr = Preconditions.checkNotNull(sb.toString());
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            final HourElement that = (HourElement) o;

            return mHourStr.equals(that.mHourStr);

        }

        @Override
        public int hashCode() {
            return mHourStr.hashCode();
        }

        public int getHour() {
            return mHour;
        }

        @Override
        public String toString() {
            return mHourStr;
        }
    }

    /**
     * A separate class, so that the exact-class check in equals keeps a logo background unequal to
     * a row stripe at the same position, and newView can tell the two apart.
     */
    public static final class ChannelIconBackground extends BackgroundView {
        public ChannelIconBackground(final int position) {
            super(position);
        }
    }

    public static final class ChannelRowBackground extends BackgroundView {
        public ChannelRowBackground(final int position) {
            super(position);
        }
    }

    /**
     * Equal only for the exact same subclass and position; the hash is the position itself.
     */
    public static class BackgroundView {
        private final int mPosition;

        public BackgroundView(final int position) {
            mPosition = position;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            final BackgroundView that = (BackgroundView) o;

            return mPosition == that.mPosition;

        }

        public int getPosition() {
            return mPosition;
        }

        @Override
        public int hashCode() {
            return mPosition;
        }
    }

    /**
     * Marker value for the top-left corner cell.
     */
    public static final class Void {
    }

    /**
     * Marker value for the current-time line, removed by class before each render.
     */
    public static final class VoidLine {
    }
}
