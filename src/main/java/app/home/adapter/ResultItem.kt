package app.home.adapter

// One cell of the results board: its place, its circle colour (cir-white when empty) and its fight number.
class ResultItem(val id: Int, var color: String, var text: String = "")
