/*
 * Converts the JSON response of DetailItemMoreInfoQuery to and from its Kotlin model types, with
 * one adapter object per nested type. The top of the tree is Data, which buffers the content
 * object so that Content can read __typename, rewind, and read the same object again through
 * OnIShow when the typename is one of five listed types. OnIShow hands showMeta to ShowMeta, which
 * fans out to six list holders (Origins, Actors, Directors, Screenwriters, Cameramen, Music), each
 * reading a nodes array whose elements carry only a title. Every fromJson collects fields into
 * nullable locals and then asserts them non-null, so a missing required field fails the whole
 * parse, and every toJson writes the same names back in a fixed order. The adapters hold no state
 * beyond their constant RESPONSE_NAMES lists.
 */
package cz.garrolix.android.api_content.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import cz.garrolix.android.api_content.DetailItemMoreInfoQuery

/**
 * Groups the per-type adapters; each nested object is stateless, so one instance serves every
 * call, and the obj() and list() wrappers around it are built anew at each use.
 */
object DetailItemMoreInfoQuery_ResponseAdapter {

    // region Cameramen
    object Cameramen : Adapter<DetailItemMoreInfoQuery.Cameramen> {
        /**
         * Expects the reader to sit inside the cameramen object already opened by the obj()
         * wrapper in ShowMeta, and reads its nodes field as an array of Node4 objects.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DetailItemMoreInfoQuery.Cameramen {
            var nodes: List<DetailItemMoreInfoQuery.Node4>? = null
            while (true) {
                // selectName returns the index of the matched name in RESPONSE_NAMES, so 0 means
                // nodes; any other result ends the loop, which is how the end of the object's
                // fields is detected.
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() opens and closes each element object and list() walks the array, so
                    // Node4.fromJson only ever sees the inside of one element.
                    0 -> nodes = Node4.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // nodes!! throws NullPointerException when the JSON had no nodes field, so a
            // half-filled Cameramen is never returned.
            return DetailItemMoreInfoQuery.Cameramen(
                nodes = nodes!!
            )
        }

        /**
         * Writes only the field name and value; the surrounding braces come from the obj() wrapper
         * of whichever adapter calls this.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DetailItemMoreInfoQuery.Cameramen) {
            writer.name("nodes")
            Node4.obj().list().toJson(writer, customScalarAdapters, value.nodes)
        }

        /**
         * The position of each name here is the number the when branches in fromJson test for, so
         * this list and those branches must change together.
         */
        val RESPONSE_NAMES = listOf("nodes")
    }
    // endregion

    // region Node4
    object Node4 : Adapter<DetailItemMoreInfoQuery.Node4> {
        /**
         * Reads the single title field of one cameraman entry; Node, Node1, Node2, Node3 and Node5
         * have the same shape and serve the other lists.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DetailItemMoreInfoQuery.Node4 {
            var title: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // If the title field never appears, title stays null and title!! below throws,
                    // so every list element must carry a title.
                    0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return DetailItemMoreInfoQuery.Node4(
                title = title!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DetailItemMoreInfoQuery.Node4) {
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
        }

        val RESPONSE_NAMES = listOf("title")
    }
    // endregion

    // region Node1
    object Node1 : Adapter<DetailItemMoreInfoQuery.Node1> {
        /**
         * Element adapter for the actors list, reached from Actors through obj().list().
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DetailItemMoreInfoQuery.Node1 {
            var title: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return DetailItemMoreInfoQuery.Node1(
                title = title!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DetailItemMoreInfoQuery.Node1) {
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
        }

        val RESPONSE_NAMES = listOf("title")
    }
    // endregion

    // region Actors
    object Actors : Adapter<DetailItemMoreInfoQuery.Actors> {
        /**
         * Same pattern as Cameramen but with Node1 elements; an empty JSON array yields an empty
         * list, which passes the !! check, while a missing nodes field does not.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DetailItemMoreInfoQuery.Actors {
            var nodes: List<DetailItemMoreInfoQuery.Node1>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> nodes = Node1.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return DetailItemMoreInfoQuery.Actors(
                nodes = nodes!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DetailItemMoreInfoQuery.Actors) {
            writer.name("nodes")
            Node1.obj().list().toJson(writer, customScalarAdapters, value.nodes)
        }

        val RESPONSE_NAMES = listOf("nodes")
    }
    // endregion

    // region Screenwriters
    object Screenwriters : Adapter<DetailItemMoreInfoQuery.Screenwriters> {
        /**
         * Reads the screenwriters object's nodes array into Node3 values and fails if that array
         * is absent.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DetailItemMoreInfoQuery.Screenwriters {
            var nodes: List<DetailItemMoreInfoQuery.Node3>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> nodes = Node3.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return DetailItemMoreInfoQuery.Screenwriters(
                nodes = nodes!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DetailItemMoreInfoQuery.Screenwriters) {
            writer.name("nodes")
            Node3.obj().list().toJson(writer, customScalarAdapters, value.nodes)
        }

        val RESPONSE_NAMES = listOf("nodes")
    }
    // endregion

    // region Node
    object Node : Adapter<DetailItemMoreInfoQuery.Node> {
        /**
         * Element adapter for origins entries, reached from Origins; each element must carry a
         * title.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DetailItemMoreInfoQuery.Node {
            var title: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return DetailItemMoreInfoQuery.Node(
                title = title!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DetailItemMoreInfoQuery.Node) {
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
        }

        val RESPONSE_NAMES = listOf("title")
    }
    // endregion

    // region Data
    object Data : Adapter<DetailItemMoreInfoQuery.Data> {
        /**
         * Top of the response tree: reads the content field into a Content value and requires it
         * to be present.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DetailItemMoreInfoQuery.Data {
            var content: DetailItemMoreInfoQuery.Content? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the whole content object before Content.fromJson runs;
                    // Content depends on this to call reader.rewind() and read the object a second
                    // time.
                    0 -> content = Content.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return DetailItemMoreInfoQuery.Data(
                content = content!!
            )
        }

        /**
         * Writes content through the same obj(true) wrapper used for reading, so content is
         * emitted as one nested object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DetailItemMoreInfoQuery.Data) {
            writer.name("content")
            Content.obj(true).toJson(writer, customScalarAdapters, value.content)
        }

        val RESPONSE_NAMES = listOf("content")
    }
    // endregion

    // region Music
    object Music : Adapter<DetailItemMoreInfoQuery.Music> {
        /**
         * Reads music.nodes as Node5 elements, with the same null rules as the other list holders.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DetailItemMoreInfoQuery.Music {
            var nodes: List<DetailItemMoreInfoQuery.Node5>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> nodes = Node5.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return DetailItemMoreInfoQuery.Music(
                nodes = nodes!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DetailItemMoreInfoQuery.Music) {
            writer.name("nodes")
            Node5.obj().list().toJson(writer, customScalarAdapters, value.nodes)
        }

        val RESPONSE_NAMES = listOf("nodes")
    }
    // endregion

    // region Directors
    object Directors : Adapter<DetailItemMoreInfoQuery.Directors> {
        /**
         * Reads directors.nodes as Node2 elements, with the same null rules as the other list
         * holders.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DetailItemMoreInfoQuery.Directors {
            var nodes: List<DetailItemMoreInfoQuery.Node2>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> nodes = Node2.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return DetailItemMoreInfoQuery.Directors(
                nodes = nodes!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DetailItemMoreInfoQuery.Directors) {
            writer.name("nodes")
            Node2.obj().list().toJson(writer, customScalarAdapters, value.nodes)
        }

        val RESPONSE_NAMES = listOf("nodes")
    }
    // endregion

    // region ShowMeta
    object ShowMeta : Adapter<DetailItemMoreInfoQuery.ShowMeta> {
        /**
         * Collects six sub-objects whose order in the JSON is free: each branch stores whichever
         * field selectName matched, and the loop ends when no listed name is returned.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DetailItemMoreInfoQuery.ShowMeta {
            var origins: DetailItemMoreInfoQuery.Origins? = null
            var actors: DetailItemMoreInfoQuery.Actors? = null
            var directors: DetailItemMoreInfoQuery.Directors? = null
            var screenwriters: DetailItemMoreInfoQuery.Screenwriters? = null
            var cameramen: DetailItemMoreInfoQuery.Cameramen? = null
            var music: DetailItemMoreInfoQuery.Music? = null
            while (true) {
                // For example, if actors comes first in the response, selectName returns 1 and the
                // actors branch runs before the origins one.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> origins = Origins.obj().fromJson(reader, customScalarAdapters)
                    1 -> actors = Actors.obj().fromJson(reader, customScalarAdapters)
                    2 -> directors = Directors.obj().fromJson(reader, customScalarAdapters)
                    3 -> screenwriters = Screenwriters.obj().fromJson(reader, customScalarAdapters)
                    4 -> cameramen = Cameramen.obj().fromJson(reader, customScalarAdapters)
                    5 -> music = Music.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // All six fields are required; if, say, music is absent from the response, music!!
            // throws after the other five have been parsed, and the whole ShowMeta is lost.
            return DetailItemMoreInfoQuery.ShowMeta(
                origins = origins!!,
                actors = actors!!,
                directors = directors!!,
                screenwriters = screenwriters!!,
                cameramen = cameramen!!,
                music = music!!
            )
        }

        /**
         * Emits the six fields in RESPONSE_NAMES order, each through obj() so that it opens and
         * closes its own object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DetailItemMoreInfoQuery.ShowMeta) {
            writer.name("origins")
            Origins.obj().toJson(writer, customScalarAdapters, value.origins)
            writer.name("actors")
            Actors.obj().toJson(writer, customScalarAdapters, value.actors)
            writer.name("directors")
            Directors.obj().toJson(writer, customScalarAdapters, value.directors)
            writer.name("screenwriters")
            Screenwriters.obj().toJson(writer, customScalarAdapters, value.screenwriters)
            writer.name("cameramen")
            Cameramen.obj().toJson(writer, customScalarAdapters, value.cameramen)
            writer.name("music")
            Music.obj().toJson(writer, customScalarAdapters, value.music)
        }

        /**
         * Indexes 0 to 5 here must match the when branches in fromJson; reordering one without the
         * other would, for instance, parse directors data with the Actors adapter.
         */
        val RESPONSE_NAMES = listOf("origins", "actors", "directors", "screenwriters", "cameramen", "music")
    }
    // endregion

    // region Origins
    object Origins : Adapter<DetailItemMoreInfoQuery.Origins> {
        /**
         * Reads origins.nodes as Node elements, with the same null rules as the other list
         * holders.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DetailItemMoreInfoQuery.Origins {
            var nodes: List<DetailItemMoreInfoQuery.Node>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> nodes = Node.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return DetailItemMoreInfoQuery.Origins(
                nodes = nodes!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DetailItemMoreInfoQuery.Origins) {
            writer.name("nodes")
            Node.obj().list().toJson(writer, customScalarAdapters, value.nodes)
        }

        val RESPONSE_NAMES = listOf("nodes")
    }
    // endregion

    // region Node5
    object Node5 : Adapter<DetailItemMoreInfoQuery.Node5> {
        /**
         * Element adapter for the music list, reached from Music; each element must carry a title.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DetailItemMoreInfoQuery.Node5 {
            var title: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return DetailItemMoreInfoQuery.Node5(
                title = title!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DetailItemMoreInfoQuery.Node5) {
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
        }

        val RESPONSE_NAMES = listOf("title")
    }
    // endregion

    // region OnIShow
    object OnIShow : Adapter<DetailItemMoreInfoQuery.OnIShow> {
        /**
         * Called by Content after a rewind, so the reader is back at the start of the content
         * object and must find showMeta among that object's other fields, such as __typename.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DetailItemMoreInfoQuery.OnIShow {
            var showMeta: DetailItemMoreInfoQuery.ShowMeta? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> showMeta = ShowMeta.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return DetailItemMoreInfoQuery.OnIShow(
                showMeta = showMeta!!
            )
        }

        /**
         * Writes showMeta without opening an object of its own, so the field lands directly inside
         * the content object that Content is writing.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DetailItemMoreInfoQuery.OnIShow) {
            writer.name("showMeta")
            ShowMeta.obj().toJson(writer, customScalarAdapters, value.showMeta)
        }

        val RESPONSE_NAMES = listOf("showMeta")
    }
    // endregion

    // region Node2
    object Node2 : Adapter<DetailItemMoreInfoQuery.Node2> {
        /**
         * Element adapter for the directors list, reached from Directors; each element must carry
         * a title.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DetailItemMoreInfoQuery.Node2 {
            var title: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return DetailItemMoreInfoQuery.Node2(
                title = title!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DetailItemMoreInfoQuery.Node2) {
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
        }

        val RESPONSE_NAMES = listOf("title")
    }
    // endregion

    // region Node3
    object Node3 : Adapter<DetailItemMoreInfoQuery.Node3> {
        /**
         * Element adapter for the screenwriters list, reached from Screenwriters; each element
         * must carry a title.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DetailItemMoreInfoQuery.Node3 {
            var title: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return DetailItemMoreInfoQuery.Node3(
                title = title!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DetailItemMoreInfoQuery.Node3) {
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
        }

        val RESPONSE_NAMES = listOf("title")
    }
    // endregion

    // region Content
    object Content : Adapter<DetailItemMoreInfoQuery.Content> {
        /**
         * Works in two passes over one buffered object: the first finds __typename, and the
         * second, run only for matching typenames, reads showMeta through OnIShow.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DetailItemMoreInfoQuery.Content {
            var __typename: String? = null
            var onIShow: DetailItemMoreInfoQuery.OnIShow? = null
            // Only __typename is listed in RESPONSE_NAMES, so this first pass records nothing else
            // from the object.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // type conditions
            check(__typename != null) { "__typename was not found" }
            // evaluate is true when __typename is one of the five listed names; for example,
            // "VodEntry" selects the fragment, while any other typename skips this block and
            // leaves onIShow null.
            if (possibleTypes("ChannelEvent", "ContentShow", "PvrBundle", "PvrRecording", "VodEntry").evaluate(
              customScalarAdapters.adapterContext.variables(),
              __typename,
              customScalarAdapters.adapterContext,
              null)) {
                // Moves the reader back to the start of content; this works only because Data
                // wrapped Content in obj(true), and without it OnIShow would start after the
                // fields the first pass already read.
                reader.rewind()
                // Called without obj() because the content object is already open from Data's
                // wrapper, and the rewind keeps the reader inside it.
                onIShow = OnIShow.fromJson(reader, customScalarAdapters)
            }

            // onIShow stays null for typenames outside the list, so callers have to check it
            // before reaching showMeta.
            return DetailItemMoreInfoQuery.Content(
                __typename = __typename,
                onIShow = onIShow
            )
        }

        /**
         * Writes __typename and then, when onIShow is set, its showMeta field into the same
         * object, flattening the fragment back into content the way it was read.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DetailItemMoreInfoQuery.Content) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            value.onIShow?.let { OnIShow.toJson(writer, customScalarAdapters, it) }
        }

        val RESPONSE_NAMES = listOf("__typename")
    }
    // endregion
}
